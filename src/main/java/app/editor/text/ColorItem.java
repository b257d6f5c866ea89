/*
 * A FastAdapter list item that shows one color swatch. The item holds a color string, names its
 * layout and type id, and builds a ColorViewHolder for each inflated view. When the adapter binds
 * a holder, bindView hands off to bindWithPayloads, which paints the card background. Unbinding
 * calls bind, which changes nothing.
 */
package app.editor.text;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import java.util.List;

import net.ralritia.scanner.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

public final class ColorItem extends AbstractItem<ColorItem.ColorViewHolder>
{
   /**
    * This is a color string in a form that Color.parseColor accepts, such as "#FF0000". It is
    * parsed only when a view is bound, so a malformed value throws IllegalArgumentException then,
    * not at construction.
    */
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
   public int getType()
   {
      // This is returned as the view type, so FastAdapter reuses holders only among items that
      // share this id.
      return R.id.eraser_color_item;
   }

   @Override
   public int getLayoutRes()
   {
      return R.layout.text_color_item;
   }

   @Override
   public ColorViewHolder getViewHolder(View view)
   {
      return new ColorViewHolder(view);
   }


   public static final class ColorViewHolder
           extends FastAdapter.ViewHolder<ColorItem>
   {
      private View rootView;
      private final CardView colorCardView;
      private final FrameLayout colorContainer;

      public ColorViewHolder(View view)
      {
         super(view);
         rootView = view;
         // Both views are looked up from the same root view. The view parameter is reassigned only
         // as a temporary before each cast.
         view = view.findViewById(R.id.rl_color_view);
         colorCardView = (CardView)view;
         view = rootView.findViewById(R.id.eraser_color_item);
         colorContainer = (FrameLayout)view;
      }

      @Override
      public void bindView(ColorItem abstractItem, List list)
      {
         bindWithPayloads(abstractItem, list);
      }

      @Override
      public void unbindView(ColorItem abstractItem)
      {
         bind(abstractItem);
      }

      public void bindWithPayloads(ColorItem colorItem, List<Object> list)
      {
         colorCardView.setCardBackgroundColor(Color.parseColor(colorItem.getColor()));
      }

      public void bind(ColorItem colorItem)
      {
         // The color is applied in bindWithPayloads
      }
   }
}
