/*
 * Feeds a list of ImagesModel into a RecyclerView, one full-screen image view per item.
 * onCreateViewHolder inflates the binding, and onBindViewHolder passes the item at that position
 * to ImageViewHolder.bind, which loads the image from the model's path given as a URI. setItems
 * swaps in a new list and redraws every row.
 */
package app.imageslider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.ImageSource;

import app.databinding.FullscreenImageBaseBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.ralritia.scanner.model.ImagesModel;

public final class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageViewHolder> {

   private List<ImagesModel> items;

   public ImagesAdapter(List<ImagesModel> imageBeanList) {
      Intrinsics.checkNotNullParameter(imageBeanList, "imageBeanList");
      this.items = imageBeanList;
   }

   public final ImagesModel getItem(int position) {
      // Returns null when the list is empty or the position is at or past its size, rather than
      // throwing; a negative position still reaches List.get.
      return !(this.items.isEmpty() || position >= this.items.size()) ? (ImagesModel)this.items.get(position) : null;
   }

   @Override
   public void onBindViewHolder(ImageViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bind((ImagesModel) this.items.get(position));
   }

   @Override
   public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      FullscreenImageBaseBinding binding = FullscreenImageBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
      return new ImageViewHolder(binding);
   }

   public final void setItems(List items) {
      if (items == null || items.isEmpty()) {
         // A null or empty input becomes a fresh empty list, so getItemCount and onBindViewHolder
         // never touch a null list.
         this.items = (List)(new ArrayList());
      } else {
         this.items = items;
      }
      // The whole data set is reported as changed, so every visible row is rebound.
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public static final class ImageViewHolder extends RecyclerView.ViewHolder {
      private final FullscreenImageBaseBinding binding;

      public ImageViewHolder(FullscreenImageBaseBinding bindView) {
         super(bindView.getRoot());
         Intrinsics.checkNotNullParameter(bindView, "bindView");
         this.binding = bindView;
      }

      public final void bind(ImagesModel imagesModel) {
         Intrinsics.checkNotNullParameter(imagesModel, "imagesModel");
         // The model's path string is used directly as the image URI.
         this.binding.imageView.setImage(ImageSource.uri(imagesModel.getPath()));
      }
   }
}
