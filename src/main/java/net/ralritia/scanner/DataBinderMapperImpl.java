/*
 * Turns a layout id and an inflated view into a data-binding object, and turns a view's tag string
 * back into a layout id. getDataBinder maps the layout id through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local number and insists that the view carries a tag. It then hands both to one of two creation
 * methods, chosen by the number's group. That method builds the binding class for the layout only
 * when the tag equals one expected string, and throws otherwise. getLayoutId and
 * convertBrIdToString read the two nested lookup classes instead. All tables are filled in static
 * initializers and are only read afterwards.
 */
package net.ralritia.scanner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.CameraFullscreenImageBindingImpl;
import app.databinding.FavouriteFolderViewBindingImpl;
import app.databinding.ImageCardBindingImpl;
import app.databinding.ImageEditorBindingImpl;
import app.databinding.SharePreviewItemBindingImpl;
import app.databinding.ImageListBindingImpl;
import app.databinding.MenuNameBindingImpl;
import app.databinding.RecyclerEmptyBindingImpl;
import app.databinding.FabRecyclerBindingImpl;
import app.databinding.ThumbnailItemBindingImpl;
import app.databinding.ZalvoTorBindingImpl;
import app.databinding.DrawerAppMainBindingImpl;
import app.databinding.CameraPagerBindingImpl;
import app.databinding.FolderPickerBindingImpl;
import app.databinding.ScannerCropBindingImpl;
import app.databinding.DocumentResultBindingImpl;
import app.databinding.PageViewerBindingImpl;
import app.databinding.ActionBarBindingImpl;
import app.databinding.CardScannerOptionBindingImpl;
import app.databinding.FolderCardBindingImpl;
import app.databinding.FileOptionsBindingImpl;
import app.databinding.FolderItemsBinding;
import app.databinding.TitleCheckBinding;
import app.databinding.PdfScreenBinding;
import app.databinding.ScanEditorBinding;
import app.databinding.FolderContainerBinding;
import app.databinding.RecyclerImageBinding;
import app.databinding.IconTitleItemBinding;
import app.databinding.ViewIconTitleBinding;
import app.databinding.PopupMainBinding;
import app.databinding.RecyclerScreenBinding;
import app.databinding.TitleTextBinding;
import app.databinding.ImageDisplayBinding;
import app.databinding.PdfOptionsBinding;
import app.databinding.ImageItemBinding;
import app.databinding.TitleBinding;
import app.databinding.ScannerBinding;
import app.databinding.FolderListItemBinding;
import app.databinding.ColorPickerBinding;
import app.databinding.ProgressTitleBindingImpl;
import app.databinding.FileListBindingImpl;
import app.databinding.OnboardingBindingImpl;
import app.databinding.ScanCropBindingImpl;
import app.databinding.RecyclerBindingImpl;
import app.databinding.TitleBindingImpl;
import app.databinding.RateThisBindingImpl;
import app.databinding.TrashItemBindingImpl;
import app.databinding.ProgressBindingImpl;
import app.databinding.TrashDialogBindingImpl;
import app.databinding.BrushColorPickerBindingImpl;
import app.databinding.ToolbarListBindingImpl;
import app.databinding.RenameFileContentBindingImpl;
import app.databinding.TextImageItemBindingImpl;
import app.databinding.AppBarLayoutBindingImpl;
import app.databinding.RecyclerContentBindingImpl;
import app.databinding.BrushEditorBindingImpl;
import app.databinding.MovableImageBindingImpl;
import app.databinding.TextInputDialogBindingImpl;
import app.databinding.WebViewBindingImpl;
import app.databinding.ColorItemBindingImpl;
import app.databinding.EditOptionBindingImpl;
import app.databinding.StickerEditorBindingImpl;
import app.databinding.ScanPreviewBindingImpl;
import app.databinding.SelectedItemBindingImpl;
import app.databinding.ShareDialogBindingImpl;
import app.databinding.ContentFrameBindingImpl;
import app.databinding.CropBindingImpl;
import app.databinding.RootOnlyBindingImpl;
import app.databinding.ImageItemBindingImpl;
import app.databinding.BrightnessContrastBindingImpl;
import app.databinding.GalleryBarBindingImpl;
import app.databinding.FullscreenImageBindingImpl;
import app.databinding.AdjustFragmentBindingImpl;
import app.databinding.TitledListBindingImpl;
import app.databinding.CameraFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

 /**
  * Each of the 75 layouts appears in four places that must agree: a numbered constant, a put in
  * the static block, a case in a creation method with its tag literal, and a tag entry in
  * InnerLayoutIdLookup. Adding a layout means touching all four. Leaving out the case makes
  * getDataBinder return null for it, and leaving out the tag entry makes getLayoutId return 0 for
  * it.
  */
 public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run densely from 1 to 75 in the order of the layout names. The number
   * chooses both the group method, through the division in getDataBinder, and the case inside that method.
   * Renumbering a layout across the boundary between 50 and 51 therefore means moving its case to
   * the other method as well. The value 0 must stay unused, because the lookup reports a missing
   * key as 0.
   */
  private static final int LAYOUT_ACTIVITYALBUM = 1;

  /**
   * Numbers 2 to 75 follow the same scheme: each is one greater than the one before, and its place
   * in the sequence decides which creation method must hold its case.
   */
  private static final int LAYOUT_ACTIVITYAPPMAIN = 2;

  private static final int LAYOUT_ACTIVITYMULTISCAN = 3;

  private static final int LAYOUT_ACTIVITYPDFVIEWER = 4;

  private static final int LAYOUT_ACTIVITYPOPUPMAIN = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 7;

  private static final int LAYOUT_ALERTPROGRESSDIALOG = 8;

  private static final int LAYOUT_APPBARAPPMAIN = 9;

  private static final int LAYOUT_BOTTOMLISTITEM = 10;

  private static final int LAYOUT_BOTTOMSHAREPREVIEW = 11;

  private static final int LAYOUT_BRIGHTNESSHEADER = 12;

  private static final int LAYOUT_CAMERAACTIVITYMAIN = 13;

  private static final int LAYOUT_CAMERAFULLSCREENIMAGE = 14;

  private static final int LAYOUT_CAMERAMENUOPTION = 15;

  private static final int LAYOUT_CAMERAVIEWPAGER = 16;

  private static final int LAYOUT_CARDSCANNEROPTIONLAYOUT = 17;

  private static final int LAYOUT_COLLECTIONVIEW = 18;

  private static final int LAYOUT_CONFIRMATIONBS = 19;

  private static final int LAYOUT_CROPFRAGMENT = 20;

  private static final int LAYOUT_CROPFRAGMENTLAYOUT = 21;

  private static final int LAYOUT_DELETECHANGELAYOUT = 22;

  private static final int LAYOUT_DRAWERVIEW = 23;

  private static final int LAYOUT_EDITOPTIONLAYOUT = 24;

  private static final int LAYOUT_EDITORACTIVITY = 25;

  private static final int LAYOUT_FABLAYOUT = 26;

  private static final int LAYOUT_FAVOURITEFOLDERVIEW = 27;

  private static final int LAYOUT_FAVOURITEFRAGMENT = 28;

  private static final int LAYOUT_FILESORTINGBS = 29;

  private static final int LAYOUT_FOLDERCARD = 30;

  private static final int LAYOUT_FOLDERCARDVIEW = 31;

  private static final int LAYOUT_FOLDERHEADERVIEW = 32;

  private static final int LAYOUT_FOLDERLISTVIEW = 33;

  private static final int LAYOUT_FOLDERCONTENTMAIN = 34;

  private static final int LAYOUT_FRAGMENTERASER = 35;

  private static final int LAYOUT_FRAGMENTHIGHLIGHTER = 36;

  private static final int LAYOUT_FRAGMENTTEXT = 37;

  private static final int LAYOUT_FREECROPFRAGMENT = 38;

  private static final int LAYOUT_FULLSCREENIMAGE = 39;

  private static final int LAYOUT_IMAGECARD = 40;

  private static final int LAYOUT_IMAGECARDVIEW = 41;

  private static final int LAYOUT_IMAGECROPAUTODIALOGVIEW = 42;

  private static final int LAYOUT_IMAGEVIEWFRAGMENT = 43;

  private static final int LAYOUT_IMAGECONTENTMAIN = 44;

  private static final int LAYOUT_LAYOUTFULLSCREENIMAGE = 45;

  private static final int LAYOUT_MARKERHEADER = 46;

  private static final int LAYOUT_MENUHEADERITEM = 47;

  private static final int LAYOUT_MOVABLEFRAGEMENT = 48;

  private static final int LAYOUT_MOVABLEITEM = 49;

  /**
   * The highest number handled by createFirstGroupBinding: (50 - 1) / 50 is 0 in integer division,
   * so this layout still goes to the first group.
   */
  private static final int LAYOUT_MULTISCANFRAGMENT = 50;

  /**
   * The lowest number of the second group: (51 - 1) / 50 is 1, so its case lives in
   * createSecondGroupBinding.
   */
  private static final int LAYOUT_NAVHEADERMAIN = 51;

  private static final int LAYOUT_NEWSCANDOCVIEW = 52;

  private static final int LAYOUT_NEWSCANFRAGMENT = 53;

  private static final int LAYOUT_NEWTHUMBNAILITEM = 54;

  private static final int LAYOUT_OCRFRAGMENT = 55;

  private static final int LAYOUT_OPTIONBOTTOMSHEET = 56;

  private static final int LAYOUT_PDFMENUITEMVIEW = 57;

  private static final int LAYOUT_PDFOPTIONLAYOUT = 58;

  private static final int LAYOUT_PROGRESSDIALOG = 59;

  private static final int LAYOUT_RATETHISLAYOUT = 60;

  private static final int LAYOUT_RENAMEFILEBS = 61;

  private static final int LAYOUT_RENAMEFILELAYOUT = 62;

  private static final int LAYOUT_SCANNERMENUITEM = 63;

  private static final int LAYOUT_SELECTEDITEM = 64;

  private static final int LAYOUT_SHAREFILELAYOUT = 65;

  private static final int LAYOUT_SHAREPREVIEWITEM = 66;

  private static final int LAYOUT_SIGNATUREFRAGMENT = 67;

  private static final int LAYOUT_SLIDERIMAGEFRAGMENT = 68;

  private static final int LAYOUT_SORTINGITEMVIEW = 69;

  private static final int LAYOUT_SUBMENUHEADERITEM = 70;

  private static final int LAYOUT_THUMBNAILITEM = 71;

  private static final int LAYOUT_TRASHFRAGMENT = 72;

  private static final int LAYOUT_TRASHITEMVIEW = 73;

  private static final int LAYOUT_VIEWHOMEITEM = 74;

  /**
   * The highest number in use. (75 - 1) / 50 is 1, so the second group currently holds 25 layouts,
   * numbers 51 to 75.
   */
  private static final int LAYOUT_WEBVIEW = 75;

  /**
   * Keyed by layout id and valued by local number. The 75 is only a starting capacity equal to the
   * number of puts below; further entries would still fit, because the array grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // Filled once when the class loads, before any lookup can run. A layout whose line is missing
    // here is unknown to both getDataBinder methods, and both return null for it. Putting the same resource id twice
    // keeps only the last number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    // Each put pairs one layout id with its constant. The order of the puts does not affect
    // lookups, since the array is searched by key; it only mirrors the constants for easy
    // comparison.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_main, LAYOUT_ACTIVITYAPPMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_scan, LAYOUT_ACTIVITYMULTISCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_popup_main, LAYOUT_ACTIVITYPOPUPMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_progress_dialog, LAYOUT_ALERTPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_app_main, LAYOUT_APPBARAPPMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_list_item, LAYOUT_BOTTOMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_share_preview, LAYOUT_BOTTOMSHAREPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brightness_header, LAYOUT_BRIGHTNESSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_activity_main, LAYOUT_CAMERAACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fullscreen_image, LAYOUT_CAMERAFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_menu_option, LAYOUT_CAMERAMENUOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_view_pager, LAYOUT_CAMERAVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_scanner_option_layout, LAYOUT_CARDSCANNEROPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collection_view, LAYOUT_COLLECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirmation_bs, LAYOUT_CONFIRMATIONBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crop_fragment, LAYOUT_CROPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crop_fragment_layout, LAYOUT_CROPFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_change_layout, LAYOUT_DELETECHANGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_view, LAYOUT_DRAWERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_option_layout, LAYOUT_EDITOPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_activity, LAYOUT_EDITORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fab_layout, LAYOUT_FABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favourite_folder_view, LAYOUT_FAVOURITEFOLDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favourite_fragment, LAYOUT_FAVOURITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_sorting_bs, LAYOUT_FILESORTINGBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_card, LAYOUT_FOLDERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_card_view, LAYOUT_FOLDERCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_header_view, LAYOUT_FOLDERHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_list_view, LAYOUT_FOLDERLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foldercontent_main, LAYOUT_FOLDERCONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eraser, LAYOUT_FRAGMENTERASER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_highlighter, LAYOUT_FRAGMENTHIGHLIGHTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text, LAYOUT_FRAGMENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_crop_fragment, LAYOUT_FREECROPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fullscreen_image, LAYOUT_FULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_card, LAYOUT_IMAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_card_view, LAYOUT_IMAGECARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_crop_auto_dialog_view, LAYOUT_IMAGECROPAUTODIALOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_view_fragment, LAYOUT_IMAGEVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.imagecontent_main, LAYOUT_IMAGECONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fullscreen_image, LAYOUT_LAYOUTFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marker_header, LAYOUT_MARKERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_header_item, LAYOUT_MENUHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.movable_fragement, LAYOUT_MOVABLEFRAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.movable_item, LAYOUT_MOVABLEITEM);
    // Last entry of the first group. The lines after it map to numbers 51 and up, and so to
    // createSecondGroupBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_scan_fragment, LAYOUT_MULTISCANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_scan_doc_view, LAYOUT_NEWSCANDOCVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_scan_fragment, LAYOUT_NEWSCANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_thumbnail_item, LAYOUT_NEWTHUMBNAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_fragment, LAYOUT_OCRFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_bottom_sheet, LAYOUT_OPTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_menu_item_view, LAYOUT_PDFMENUITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_option_layout, LAYOUT_PDFOPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_dialog, LAYOUT_PROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_this_layout, LAYOUT_RATETHISLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rename_file_bs, LAYOUT_RENAMEFILEBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rename_file_layout, LAYOUT_RENAMEFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scanner_menu_item, LAYOUT_SCANNERMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_item, LAYOUT_SELECTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_file_layout, LAYOUT_SHAREFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_preview_item, LAYOUT_SHAREPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signature_fragment, LAYOUT_SIGNATUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slider_image_fragment, LAYOUT_SLIDERIMAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sorting_item_view, LAYOUT_SORTINGITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_menu_header_item, LAYOUT_SUBMENUHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thumbnail_item, LAYOUT_THUMBNAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trash_fragment, LAYOUT_TRASHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trash_item_view, LAYOUT_TRASHITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_item, LAYOUT_VIEWHOMEITEM);
    // Final put, for number 75. Any number added after it also needs a case in
    // createSecondGroupBinding, which currently stops at 75.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view, LAYOUT_WEBVIEW);
  }

  /**
   * Builds the binding for numbers 1 to 50. Each case compares the tag with one literal, so a view
   * whose tag names a different layout than layoutId fails with IllegalArgumentException instead
   * of getting a binding of the wrong class. Every successful call constructs a new binding
   * object, since nothing is cached here. The bindingComponent and the view are passed unchanged
   * to the constructor.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
          // layoutId here is the local number from INTERNAL_LAYOUT_ID_LOOKUP, not the layout id
          // itself, which is why the cases use the LAYOUT_ constants.
          switch(layoutId) {
    case  LAYOUT_ACTIVITYALBUM:
      // The literal is on the left, so a null tag cannot throw here, and getDataBinder has already rejected
      // null anyway. Only the tag ending in "_0" is accepted. Any other value, including the same
      // layout name with a different suffix, goes on to the IllegalArgumentException below.
      if ("layout/activity_album_0".equals(tag)) {
        return new ImageListBindingImpl(bindingComponent, view);
      }
      // The message concatenates the tag, so a tag that is not a String is shown through its
      // toString. The throw ends the call, so control never falls through into the next case.
      throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
    case  LAYOUT_ACTIVITYAPPMAIN:
      if ("layout/activity_app_main_0".equals(tag)) {
        // The class built need not share the layout's name. This case is the only place that ties
        // activity_app_main to DrawerAppMainBindingImpl, so renaming either side means editing
        // this line.
        return new DrawerAppMainBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_app_main is invalid. Received: " + tag);
    case  LAYOUT_ACTIVITYMULTISCAN:
      if ("layout/activity_multi_scan_0".equals(tag)) {
        return new ActionBarBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_multi_scan is invalid. Received: " + tag);
    case  LAYOUT_ACTIVITYPDFVIEWER:
      if ("layout/activity_pdf_viewer_0".equals(tag)) {
        // Some cases, like this one, build a class whose name lacks the Impl ending. The mapper
        // treats both kinds alike: it needs only a constructor taking the component and the view,
        // and a result assignable to ViewDataBinding.
        return new PdfScreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
    case  LAYOUT_ACTIVITYPOPUPMAIN:
      if ("layout/activity_popup_main_0".equals(tag)) {
        return new PopupMainBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_popup_main is invalid. Received: " + tag);
    case  LAYOUT_ACTIVITYSPLASH:
      if ("layout/activity_splash_0".equals(tag)) {
        return new TitleBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
    case  LAYOUT_ACTIVITYTUTORIAL:
      if ("layout/activity_tutorial_0".equals(tag)) {
        // activity_tutorial builds OnboardingBindingImpl. A case may map any layout to any
        // ViewDataBinding type, and callers receive the result typed only as ViewDataBinding.
        return new OnboardingBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
    case  LAYOUT_ALERTPROGRESSDIALOG:
      if ("layout/alert_progress_dialog_0".equals(tag)) {
        return new ProgressBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for alert_progress_dialog is invalid. Received: " + tag);
    case  LAYOUT_APPBARAPPMAIN:
      if ("layout/app_bar_app_main_0".equals(tag)) {
        return new AppBarLayoutBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for app_bar_app_main is invalid. Received: " + tag);
    case  LAYOUT_BOTTOMLISTITEM:
      if ("layout/bottom_list_item_0".equals(tag)) {
        return new ColorItemBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for bottom_list_item is invalid. Received: " + tag);
    case  LAYOUT_BOTTOMSHAREPREVIEW:
      if ("layout/bottom_share_preview_0".equals(tag)) {
        return new ShareDialogBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for bottom_share_preview is invalid. Received: " + tag);
    case  LAYOUT_BRIGHTNESSHEADER:
      if ("layout/brightness_header_0".equals(tag)) {
        return new BrightnessContrastBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for brightness_header is invalid. Received: " + tag);
    case  LAYOUT_CAMERAACTIVITYMAIN:
      if ("layout/camera_activity_main_0".equals(tag)) {
        return new CameraFragmentBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for camera_activity_main is invalid. Received: " + tag);
    case  LAYOUT_CAMERAFULLSCREENIMAGE:
      if ("layout/camera_fullscreen_image_0".equals(tag)) {
        return new CameraFullscreenImageBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for camera_fullscreen_image is invalid. Received: " + tag);
    case  LAYOUT_CAMERAMENUOPTION:
      if ("layout/camera_menu_option_0".equals(tag)) {
        return new MenuNameBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for camera_menu_option is invalid. Received: " + tag);
    case  LAYOUT_CAMERAVIEWPAGER:
      if ("layout/camera_view_pager_0".equals(tag)) {
        return new CameraPagerBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for camera_view_pager is invalid. Received: " + tag);
    case  LAYOUT_CARDSCANNEROPTIONLAYOUT:
      if ("layout/card_scanner_option_layout_0".equals(tag)) {
        return new CardScannerOptionBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for card_scanner_option_layout is invalid. Received: " + tag);
    case  LAYOUT_COLLECTIONVIEW:
      if ("layout/collection_view_0".equals(tag)) {
        // Example: a tag of "layout/collection_view_0" with number 18 builds ScanEditorBinding.
        // The same tag with number 19 reaches the next case and throws, because that case expects
        // "layout/confirmation_bs_0".
        return new ScanEditorBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for collection_view is invalid. Received: " + tag);
    case  LAYOUT_CONFIRMATIONBS:
      if ("layout/confirmation_bs_0".equals(tag)) {
        return new RecyclerScreenBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for confirmation_bs is invalid. Received: " + tag);
    case  LAYOUT_CROPFRAGMENT:
      if ("layout/crop_fragment_0".equals(tag)) {
        // crop_fragment (20) and crop_fragment_layout (21) have tags that share the prefix
        // "layout/crop_fragment". The full equals comparison keeps them apart, so this case builds
        // ScannerBinding only for the shorter tag.
        return new ScannerBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for crop_fragment is invalid. Received: " + tag);
    case  LAYOUT_CROPFRAGMENTLAYOUT:
      if ("layout/crop_fragment_layout_0".equals(tag)) {
        return new ScanCropBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for crop_fragment_layout is invalid. Received: " + tag);
    case  LAYOUT_DELETECHANGELAYOUT:
      if ("layout/delete_change_layout_0".equals(tag)) {
        return new TrashDialogBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for delete_change_layout is invalid. Received: " + tag);
    case  LAYOUT_DRAWERVIEW:
      if ("layout/drawer_view_0".equals(tag)) {
        return new RecyclerContentBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for drawer_view is invalid. Received: " + tag);
    case  LAYOUT_EDITOPTIONLAYOUT:
      if ("layout/edit_option_layout_0".equals(tag)) {
        return new EditOptionBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for edit_option_layout is invalid. Received: " + tag);
    case  LAYOUT_EDITORACTIVITY:
      if ("layout/editor_activity_0".equals(tag)) {
        return new ContentFrameBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for editor_activity is invalid. Received: " + tag);
    case  LAYOUT_FABLAYOUT:
      if ("layout/fab_layout_0".equals(tag)) {
        return new GalleryBarBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fab_layout is invalid. Received: " + tag);
    case  LAYOUT_FAVOURITEFOLDERVIEW:
      if ("layout/favourite_folder_view_0".equals(tag)) {
        // Here the class name happens to match the layout name. Nothing relies on that match; only
        // the tag literal and the case label matter.
        return new FavouriteFolderViewBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for favourite_folder_view is invalid. Received: " + tag);
    case  LAYOUT_FAVOURITEFRAGMENT:
      if ("layout/favourite_fragment_0".equals(tag)) {
        return new RecyclerEmptyBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for favourite_fragment is invalid. Received: " + tag);
    case  LAYOUT_FILESORTINGBS:
      if ("layout/file_sorting_bs_0".equals(tag)) {
        return new FolderPickerBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for file_sorting_bs is invalid. Received: " + tag);
    case  LAYOUT_FOLDERCARD:
      if ("layout/folder_card_0".equals(tag)) {
        return new FolderCardBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for folder_card is invalid. Received: " + tag);
    case  LAYOUT_FOLDERCARDVIEW:
      if ("layout/folder_card_view_0".equals(tag)) {
        return new FolderContainerBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for folder_card_view is invalid. Received: " + tag);
    case  LAYOUT_FOLDERHEADERVIEW:
      if ("layout/folder_header_view_0".equals(tag)) {
        return new TitleTextBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for folder_header_view is invalid. Received: " + tag);
    case  LAYOUT_FOLDERLISTVIEW:
      if ("layout/folder_list_view_0".equals(tag)) {
        return new FolderListItemBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for folder_list_view is invalid. Received: " + tag);
    case  LAYOUT_FOLDERCONTENTMAIN:
      if ("layout/foldercontent_main_0".equals(tag)) {
        return new RecyclerBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for foldercontent_main is invalid. Received: " + tag);
    case  LAYOUT_FRAGMENTERASER:
      if ("layout/fragment_eraser_0".equals(tag)) {
        return new BrushColorPickerBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_eraser is invalid. Received: " + tag);
    case  LAYOUT_FRAGMENTHIGHLIGHTER:
      if ("layout/fragment_highlighter_0".equals(tag)) {
        return new BrushEditorBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_highlighter is invalid. Received: " + tag);
    case  LAYOUT_FRAGMENTTEXT:
      if ("layout/fragment_text_0".equals(tag)) {
        return new StickerEditorBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_text is invalid. Received: " + tag);
    case  LAYOUT_FREECROPFRAGMENT:
      if ("layout/free_crop_fragment_0".equals(tag)) {
        return new CropBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for free_crop_fragment is invalid. Received: " + tag);
    case  LAYOUT_FULLSCREENIMAGE:
      if ("layout/fullscreen_image_0".equals(tag)) {
        return new FullscreenImageBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fullscreen_image is invalid. Received: " + tag);
    case  LAYOUT_IMAGECARD:
      if ("layout/image_card_0".equals(tag)) {
        // image_card (40) and image_card_view (41) are separate layouts whose tags differ only by
        // the "_view" part. Each is matched in full, so a view tagged for one never builds the
        // other's class.
        return new ImageCardBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for image_card is invalid. Received: " + tag);
    case  LAYOUT_IMAGECARDVIEW:
      if ("layout/image_card_view_0".equals(tag)) {
        return new FabRecyclerBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for image_card_view is invalid. Received: " + tag);
    case  LAYOUT_IMAGECROPAUTODIALOGVIEW:
      if ("layout/image_crop_auto_dialog_view_0".equals(tag)) {
        return new ScannerCropBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for image_crop_auto_dialog_view is invalid. Received: " + tag);
    case  LAYOUT_IMAGEVIEWFRAGMENT:
      if ("layout/image_view_fragment_0".equals(tag)) {
        return new FileOptionsBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for image_view_fragment is invalid. Received: " + tag);
    case  LAYOUT_IMAGECONTENTMAIN:
      if ("layout/imagecontent_main_0".equals(tag)) {
        return new RecyclerImageBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for imagecontent_main is invalid. Received: " + tag);
    case  LAYOUT_LAYOUTFULLSCREENIMAGE:
      if ("layout/layout_fullscreen_image_0".equals(tag)) {
        return new ImageDisplayBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for layout_fullscreen_image is invalid. Received: " + tag);
    case  LAYOUT_MARKERHEADER:
      if ("layout/marker_header_0".equals(tag)) {
        return new ColorPickerBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for marker_header is invalid. Received: " + tag);
    case  LAYOUT_MENUHEADERITEM:
      if ("layout/menu_header_item_0".equals(tag)) {
        return new TitleBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for menu_header_item is invalid. Received: " + tag);
    case  LAYOUT_MOVABLEFRAGEMENT:
      // The name movable_fragement appears identically in the constant, this tag literal and the
      // InnerLayoutIdLookup key. Changing it in only one of those places makes the tag check or
      // the reverse lookup stop matching.
      if ("layout/movable_fragement_0".equals(tag)) {
        return new ToolbarListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for movable_fragement is invalid. Received: " + tag);
    case  LAYOUT_MOVABLEITEM:
      if ("layout/movable_item_0".equals(tag)) {
        return new MovableImageBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for movable_item is invalid. Received: " + tag);
    case  LAYOUT_MULTISCANFRAGMENT:
      if ("layout/multi_scan_fragment_0".equals(tag)) {
        // Number 50, the last case this method owns.
        return new ScanPreviewBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for multi_scan_fragment is invalid. Received: " + tag);
  }
  // Not reached from getDataBinder, because every number from 1 to 50 has a case above. Only a call with a
  // number outside that range returns null.
  return null;
}

/**
 * Builds the binding for numbers 51 to 75 in the same way as createFirstGroupBinding: one case per
 * number, a full tag comparison, a new object on a match and an IllegalArgumentException
 * otherwise.
 */
private final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
  switch(layoutId) {
    case  LAYOUT_NAVHEADERMAIN:
      if ("layout/nav_header_main_0".equals(tag)) {
        // Example: getDataBinder with the nav_header_main id gets 51 from the table. (51 - 1) / 50
        // is 1, so the call lands here and returns RootOnlyBindingImpl when the tag is
        // "layout/nav_header_main_0".
        return new RootOnlyBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
    case  LAYOUT_NEWSCANDOCVIEW:
      if ("layout/new_scan_doc_view_0".equals(tag)) {
        return new AdjustFragmentBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_scan_doc_view is invalid. Received: " + tag);
    case  LAYOUT_NEWSCANFRAGMENT:
      if ("layout/new_scan_fragment_0".equals(tag)) {
        return new ImageEditorBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_scan_fragment is invalid. Received: " + tag);
    case  LAYOUT_NEWTHUMBNAILITEM:
      if ("layout/new_thumbnail_item_0".equals(tag)) {
        // new_thumbnail_item (54) and thumbnail_item (71) are distinct layouts building
        // ThumbnailItemBindingImpl and ImageItemBinding. Their tags differ only by the "new_"
        // part, which the full comparison keeps apart.
        return new ThumbnailItemBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_thumbnail_item is invalid. Received: " + tag);
    case  LAYOUT_OCRFRAGMENT:
      if ("layout/ocr_fragment_0".equals(tag)) {
        return new DocumentResultBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for ocr_fragment is invalid. Received: " + tag);
    case  LAYOUT_OPTIONBOTTOMSHEET:
      if ("layout/option_bottom_sheet_0".equals(tag)) {
        return new FolderItemsBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for option_bottom_sheet is invalid. Received: " + tag);
    case  LAYOUT_PDFMENUITEMVIEW:
      if ("layout/pdf_menu_item_view_0".equals(tag)) {
        return new IconTitleItemBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for pdf_menu_item_view is invalid. Received: " + tag);
    case  LAYOUT_PDFOPTIONLAYOUT:
      if ("layout/pdf_option_layout_0".equals(tag)) {
        return new PdfOptionsBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for pdf_option_layout is invalid. Received: " + tag);
    case  LAYOUT_PROGRESSDIALOG:
      if ("layout/progress_dialog_0".equals(tag)) {
        return new ProgressTitleBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
    case  LAYOUT_RATETHISLAYOUT:
      if ("layout/rate_this_layout_0".equals(tag)) {
        return new RateThisBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for rate_this_layout is invalid. Received: " + tag);
    case  LAYOUT_RENAMEFILEBS:
      if ("layout/rename_file_bs_0".equals(tag)) {
        // rename_file_bs (61) and rename_file_layout (62) each have their own number, tag and
        // class, RenameFileContentBindingImpl here and TextInputDialogBindingImpl in the next
        // case.
        return new RenameFileContentBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for rename_file_bs is invalid. Received: " + tag);
    case  LAYOUT_RENAMEFILELAYOUT:
      if ("layout/rename_file_layout_0".equals(tag)) {
        return new TextInputDialogBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for rename_file_layout is invalid. Received: " + tag);
    case  LAYOUT_SCANNERMENUITEM:
      if ("layout/scanner_menu_item_0".equals(tag)) {
        return new SelectedItemBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for scanner_menu_item is invalid. Received: " + tag);
    case  LAYOUT_SELECTEDITEM:
      if ("layout/selected_item_0".equals(tag)) {
        // selected_item builds ImageItemBindingImpl, while thumbnail_item further down builds
        // ImageItemBinding. The two class names differ only in the Impl ending, so check the
        // import when editing either case.
        return new ImageItemBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for selected_item is invalid. Received: " + tag);
    case  LAYOUT_SHAREFILELAYOUT:
      if ("layout/share_file_layout_0".equals(tag)) {
        return new TitledListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for share_file_layout is invalid. Received: " + tag);
    case  LAYOUT_SHAREPREVIEWITEM:
      if ("layout/share_preview_item_0".equals(tag)) {
        return new SharePreviewItemBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for share_preview_item is invalid. Received: " + tag);
    case  LAYOUT_SIGNATUREFRAGMENT:
      if ("layout/signature_fragment_0".equals(tag)) {
        return new ZalvoTorBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for signature_fragment is invalid. Received: " + tag);
    case  LAYOUT_SLIDERIMAGEFRAGMENT:
      if ("layout/slider_image_fragment_0".equals(tag)) {
        return new PageViewerBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for slider_image_fragment is invalid. Received: " + tag);
    case  LAYOUT_SORTINGITEMVIEW:
      if ("layout/sorting_item_view_0".equals(tag)) {
        return new TitleCheckBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for sorting_item_view is invalid. Received: " + tag);
    case  LAYOUT_SUBMENUHEADERITEM:
      if ("layout/sub_menu_header_item_0".equals(tag)) {
        return new ViewIconTitleBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for sub_menu_header_item is invalid. Received: " + tag);
    case  LAYOUT_THUMBNAILITEM:
      if ("layout/thumbnail_item_0".equals(tag)) {
        return new ImageItemBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for thumbnail_item is invalid. Received: " + tag);
    case  LAYOUT_TRASHFRAGMENT:
      if ("layout/trash_fragment_0".equals(tag)) {
        // trash_fragment (72) builds FileListBindingImpl, and trash_item_view (73) in the next
        // case builds TrashItemBindingImpl.
        return new FileListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for trash_fragment is invalid. Received: " + tag);
    case  LAYOUT_TRASHITEMVIEW:
      if ("layout/trash_item_view_0".equals(tag)) {
        return new TrashItemBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for trash_item_view is invalid. Received: " + tag);
    case  LAYOUT_VIEWHOMEITEM:
      if ("layout/view_home_item_0".equals(tag)) {
        return new TextImageItemBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for view_home_item is invalid. Received: " + tag);
    case  LAYOUT_WEBVIEW:
      if ("layout/web_view_0".equals(tag)) {
        // Number 75, the last case, and the highest number the table can currently produce.
        return new WebViewBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for web_view is invalid. Received: " + tag);
  }
  // getDataBinder also sends numbers 76 to 100 here, but they have no case. A layout added with such a number
  // makes getDataBinder return null until a case is written for it here.
  return null;
}

  /**
   * Returns one further mapper, from the androidx base adapters library, in a list sized for
   * exactly that one entry. A new list and a new mapper instance are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class shares the simple name DataBinderMapperImpl with this
    // one, so an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when the layout id is not in the table. Otherwise it either returns a new binding
   * or throws: a RuntimeException for a missing tag, or an IllegalArgumentException from the group
   * method for a wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id that was never put yields 0, which fails the test below, so the method returns null
    // without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, and that same object is both null-checked here and compared in the
      // group method.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before any group is chosen, so a known layout whose view has no tag fails here
        // rather than in the tag comparison.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50, one creation method per group
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50: for example, 1 gives 0 / 50 = 0 and 50 gives 49 / 50 = 0.
        case 0: {
          return createFirstGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100: for example, 51 gives 50 / 50 = 1 and 75 gives 74 / 50 = 1.
        case 1: {
          return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids missing from the table, and for any number of 101 or more, whose quotient of
    // 2 or higher matches no case.
    return null;
  }

  /**
   * Checks only the first view of the array and builds nothing. After the length check and the
   * lookup, it either throws for a missing tag on views[0] or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an id missing from the table the tag is never read, so untagged views pass straight
    // through to null.
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload's result is always null.
    return null;
  }

  /**
   * Returns "_all" for 0 and null for any other id, since SparseArray.get gives null for a key
   * that was never put.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block, so this table is built on
    // first use rather than together with the outer class.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps a tag string to a layout id, and returns 0 for a null or unrecognised tag. Example:
   * "layout/web_view_0" returns the web_view id, which getDataBinder turns into 75 and then
   * WebViewBindingImpl. "layout/web_view_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map, so a null tag returns the 0 result directly.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test keeps an unknown tag from unboxing null into a NullPointerException; 0 is
    // returned instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeps the names table in a nested class, so by Java's rule of initialising a class on first
   * use it is built only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only id with a name, so convertBrIdToString returns null for 1 and above.
      sKeys.put(0, "_all");
    }
  }

  /**
   * The reverse of the tag checks: each key is exactly the literal that a creation method accepts,
   * and each value is the layout id whose number leads to that case. Like InnerBrLookup, it is
   * built on first use, here by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With capacity 75, a HashMap rounds its table up to 128 slots, whose default load-factor
     * threshold is 96, so the 75 puts below fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(75);

    static {
      // Every key ends in _0, the only suffix the creation methods accept. A tag with another
      // suffix maps to no id here and would also be rejected there.
      sKeys.put("layout/activity_album_0", R.layout.activity_album);
      sKeys.put("layout/activity_app_main_0", R.layout.activity_app_main);
      sKeys.put("layout/activity_multi_scan_0", R.layout.activity_multi_scan);
      sKeys.put("layout/activity_pdf_viewer_0", R.layout.activity_pdf_viewer);
      sKeys.put("layout/activity_popup_main_0", R.layout.activity_popup_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/alert_progress_dialog_0", R.layout.alert_progress_dialog);
      sKeys.put("layout/app_bar_app_main_0", R.layout.app_bar_app_main);
      sKeys.put("layout/bottom_list_item_0", R.layout.bottom_list_item);
      sKeys.put("layout/bottom_share_preview_0", R.layout.bottom_share_preview);
      sKeys.put("layout/brightness_header_0", R.layout.brightness_header);
      sKeys.put("layout/camera_activity_main_0", R.layout.camera_activity_main);
      sKeys.put("layout/camera_fullscreen_image_0", R.layout.camera_fullscreen_image);
      sKeys.put("layout/camera_menu_option_0", R.layout.camera_menu_option);
      sKeys.put("layout/camera_view_pager_0", R.layout.camera_view_pager);
      sKeys.put("layout/card_scanner_option_layout_0", R.layout.card_scanner_option_layout);
      sKeys.put("layout/collection_view_0", R.layout.collection_view);
      sKeys.put("layout/confirmation_bs_0", R.layout.confirmation_bs);
      sKeys.put("layout/crop_fragment_0", R.layout.crop_fragment);
      sKeys.put("layout/crop_fragment_layout_0", R.layout.crop_fragment_layout);
      sKeys.put("layout/delete_change_layout_0", R.layout.delete_change_layout);
      sKeys.put("layout/drawer_view_0", R.layout.drawer_view);
      sKeys.put("layout/edit_option_layout_0", R.layout.edit_option_layout);
      sKeys.put("layout/editor_activity_0", R.layout.editor_activity);
      sKeys.put("layout/fab_layout_0", R.layout.fab_layout);
      sKeys.put("layout/favourite_folder_view_0", R.layout.favourite_folder_view);
      sKeys.put("layout/favourite_fragment_0", R.layout.favourite_fragment);
      sKeys.put("layout/file_sorting_bs_0", R.layout.file_sorting_bs);
      sKeys.put("layout/folder_card_0", R.layout.folder_card);
      sKeys.put("layout/folder_card_view_0", R.layout.folder_card_view);
      sKeys.put("layout/folder_header_view_0", R.layout.folder_header_view);
      sKeys.put("layout/folder_list_view_0", R.layout.folder_list_view);
      sKeys.put("layout/foldercontent_main_0", R.layout.foldercontent_main);
      sKeys.put("layout/fragment_eraser_0", R.layout.fragment_eraser);
      sKeys.put("layout/fragment_highlighter_0", R.layout.fragment_highlighter);
      sKeys.put("layout/fragment_text_0", R.layout.fragment_text);
      sKeys.put("layout/free_crop_fragment_0", R.layout.free_crop_fragment);
      sKeys.put("layout/fullscreen_image_0", R.layout.fullscreen_image);
      sKeys.put("layout/image_card_0", R.layout.image_card);
      sKeys.put("layout/image_card_view_0", R.layout.image_card_view);
      sKeys.put("layout/image_crop_auto_dialog_view_0", R.layout.image_crop_auto_dialog_view);
      sKeys.put("layout/image_view_fragment_0", R.layout.image_view_fragment);
      sKeys.put("layout/imagecontent_main_0", R.layout.imagecontent_main);
      sKeys.put("layout/layout_fullscreen_image_0", R.layout.layout_fullscreen_image);
      sKeys.put("layout/marker_header_0", R.layout.marker_header);
      sKeys.put("layout/menu_header_item_0", R.layout.menu_header_item);
      sKeys.put("layout/movable_fragement_0", R.layout.movable_fragement);
      sKeys.put("layout/movable_item_0", R.layout.movable_item);
      // Entries follow the same order as the constants. Order has no effect on HashMap lookups,
      // but keeping it makes the four lists easy to compare line by line.
      sKeys.put("layout/multi_scan_fragment_0", R.layout.multi_scan_fragment);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      sKeys.put("layout/new_scan_doc_view_0", R.layout.new_scan_doc_view);
      sKeys.put("layout/new_scan_fragment_0", R.layout.new_scan_fragment);
      sKeys.put("layout/new_thumbnail_item_0", R.layout.new_thumbnail_item);
      sKeys.put("layout/ocr_fragment_0", R.layout.ocr_fragment);
      sKeys.put("layout/option_bottom_sheet_0", R.layout.option_bottom_sheet);
      sKeys.put("layout/pdf_menu_item_view_0", R.layout.pdf_menu_item_view);
      sKeys.put("layout/pdf_option_layout_0", R.layout.pdf_option_layout);
      sKeys.put("layout/progress_dialog_0", R.layout.progress_dialog);
      sKeys.put("layout/rate_this_layout_0", R.layout.rate_this_layout);
      sKeys.put("layout/rename_file_bs_0", R.layout.rename_file_bs);
      sKeys.put("layout/rename_file_layout_0", R.layout.rename_file_layout);
      sKeys.put("layout/scanner_menu_item_0", R.layout.scanner_menu_item);
      sKeys.put("layout/selected_item_0", R.layout.selected_item);
      sKeys.put("layout/share_file_layout_0", R.layout.share_file_layout);
      sKeys.put("layout/share_preview_item_0", R.layout.share_preview_item);
      sKeys.put("layout/signature_fragment_0", R.layout.signature_fragment);
      sKeys.put("layout/slider_image_fragment_0", R.layout.slider_image_fragment);
      sKeys.put("layout/sorting_item_view_0", R.layout.sorting_item_view);
      sKeys.put("layout/sub_menu_header_item_0", R.layout.sub_menu_header_item);
      sKeys.put("layout/thumbnail_item_0", R.layout.thumbnail_item);
      sKeys.put("layout/trash_fragment_0", R.layout.trash_fragment);
      sKeys.put("layout/trash_item_view_0", R.layout.trash_item_view);
      sKeys.put("layout/view_home_item_0", R.layout.view_home_item);
      // Last key. getLayoutId and getDataBinder agree only while each key here equals the tag
      // literal in the case for the same layout id.
      sKeys.put("layout/web_view_0", R.layout.web_view);
    }
  }
}
