package app.editor.text;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import java.util.List;

import net.ralritia.scanner.R;

import a9.a_2;
import fastadapter.b_2;
import fastadapter.j_2;

/**
 * List item for one color string. The string must be accepted by Color.parseColor, such as
 * "#FF0000", or binding throws IllegalArgumentException.
 */
public final class ColorItem extends a_2
{
   private String color;

   public ColorItem(String color)
   {
      super();
      this.color = color;
   }

   public final String getColor()
   {
      return color;
   }

   @Override
   public int a()
   {
      return R.id.eraser_color_item;
   }

   @Override
   public int r()
   {
      return R.layout.text_color_item;
   }

   @Override
   public ColorViewHolder s(View view)
   {
      return new ColorViewHolder(view);
   }


   public static final class ColorViewHolder
           extends b_2.c_2
   {
      private View rootView;
      private final CardView colorCardView;
      private final FrameLayout colorContainer;

      public ColorViewHolder(View view)
      {
         super(view);
         rootView = view;
         // The view variable is reused. The container is looked up from rootView, not from the
         // card.
         view = view.findViewById(R.id.rl_color_view);
         colorCardView = (CardView)view;
         view = rootView.findViewById(R.id.eraser_color_item);
         colorContainer = (FrameLayout)view;
      }

      @Override
      public void c0(j_2 abstractItem, List list)
      {
         bindWithPayloads((ColorItem)abstractItem, list);
      }

      @Override
      public void f0(j_2 abstractItem)
      {
         bind((ColorItem)abstractItem);
      }

      public void bindWithPayloads(ColorItem colorItem, List<Object> list)
      {
         // Payloads are ignored. The full color is applied on every bind.
         colorCardView.setCardBackgroundColor(Color.parseColor(colorItem.getColor()));
      }

      public void bind(ColorItem colorItem)
      {
         // The color is applied in bindWithPayloads
      }
   }
}
