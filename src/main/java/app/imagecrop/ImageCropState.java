/*
 * Holds the image-crop screen's working state in a BaseViewModel: the document, its images model,
 * the bitmaps being cropped and previewed, the current image index and path, and a raw metadata
 * map. Each member is a plain getter or setter with no checks or copying, so callers share the
 * stored objects.
 */
package app.imagecrop;

import android.graphics.Bitmap;

import java.util.Map;

import net.ralritia.scanner.model.DocBeen;
import net.ralritia.scanner.model.ImagesModel;

import app.actions.BaseViewModel;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ImageCropState extends BaseViewModel {
  private Bitmap cropBitmap;
  private Bitmap previewBitmap;

  private DocBeen doc;
  private ImagesModel imagesModel;

  private Map metadata;
  // Starts at -1 rather than 0 until setIndex is called; the setter accepts any int without range
  // checks.
  private int index = -1;
  private String imagePath;

  public final Map getMetadata() {
    return metadata;
  }

  public final void setMetadata(Map map) {
    this.metadata = map;
  }

  public final String getImagePath() {
    return this.imagePath;
  }

  public final void setImagePath(String path) {
    this.imagePath = path;
  }

  public final int getIndex() {
    return this.index;
  }

  public final void setIndex(int index) {
    this.index = index;
  }

  public final DocBeen getDoc() {
    return this.doc;
  }

  public final void setDoc(DocBeen doc) {
    this.doc = doc;
  }

  public final ImagesModel getImagesModel() {
    return this.imagesModel;
  }

  public final void setImagesModel(ImagesModel imagesModel) {
    this.imagesModel = imagesModel;
  }

  public final Bitmap getCropBitmap() {
    return cropBitmap;
  }

  public final void setCropBitmap(Bitmap bm) {
    this.cropBitmap = bm;
  }

  final public Bitmap getPreviewBitmap() {
    return this.previewBitmap;
  }

  final public void setPreviewBitmap(Bitmap bm) {
    this.previewBitmap = bm;
  }
}
