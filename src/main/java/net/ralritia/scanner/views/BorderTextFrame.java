/*
 * Inflates a layout holding two stroked text views into this frame and sets them up from the
 * StrokedTextAttrs XML attributes. The constructor reads a string, a text color and a stroke
 * color. Both views get the same string, the regular view gets the text color and the bold view
 * gets the stroke color. setTitle later replaces the string on both views.
 */
package net.ralritia.scanner.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

import net.ralritia.scanner.R;


public final class BorderTextFrame extends FrameLayout {


   /**
    * Regular title view, which is the one that receives the text color; it stays null if the
    * inflated layout has no txt_title view.
    */
   private StrokedTextView titleText;


   /**
    * Bold title view, which is the one that receives the stroke color; it stays null if the
    * inflated layout has no txt_title_bold view.
    */
   private StrokedTextView boldTitleText;

   public BorderTextFrame(Context context, AttributeSet attributeSet) {
      // Mask 4 makes the defaults constructor replace defStyleAttr with 0 while keeping
      // attributeSet, so XML inflation ends in the three-argument constructor with no default
      // style.
      this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
   }

   public BorderTextFrame(Context context, AttributeSet attributeSet, int defStyleAttr) {
      super(context, attributeSet, defStyleAttr);
      // Passing this as the root attaches the inflated children to this frame, so the lookups
      // below search those children.
      View customTextBorderLayout = View.inflate(context, R.layout.custom_text_border_layout, this);
      this.titleText = customTextBorderLayout.findViewById(R.id.txt_title);
      this.boldTitleText = customTextBorderLayout.findViewById(R.id.txt_title_bold);

      // The indices read below are positions within R.styleable.StrokedTextAttrs, not resource
      // ids.
      TypedArray attributes = context.obtainStyledAttributes(
              attributeSet, R.styleable.StrokedTextAttrs
      );


      // Stroke color is read from index 3 and falls back to black when the attribute is absent.
      int strokeTextColor = attributes.getColor(3,
              ContextCompat.getColor(context, R.color.black));

      // Border width attribute is read but its value is not used
      attributes.getColor(2, R.dimen._32ssp);

      int textColor = attributes.getColor(1,
              ContextCompat.getColor(context, R.color.text_color));


      String text = attributes.getString(0);


      // Both views always show the same string.
      if (titleText != null) {
         titleText.setText(text);
      }
      if (boldTitleText != null) {
         boldTitleText.setText(text);
      }

      if (titleText != null) {
         titleText.setTextColor(textColor);
      }

      if (boldTitleText != null) {
         boldTitleText.setStrokeColor(strokeTextColor);
      }

   }


   // Default-arguments constructor: bit 2 drops the attribute set, bit 4 the style attribute
   public BorderTextFrame(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * Keeps both views on one string, the same way the constructor does.
    */
   public final void setTitle(String title) {
      if (titleText != null) {
         titleText.setText(title);
      }

      if (boldTitleText != null) {
         boldTitleText.setText(title);
      }

   }
}
