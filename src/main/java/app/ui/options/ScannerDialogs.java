package app.ui.options;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import app.pdf.util.DocUtils;

import com.mikepenz.iconics.IconicsDrawable;

import app.databinding.CardScannerOptionBinding;
import app.databinding.DeleteChangeBinding;
import app.databinding.RenameFileBinding;
import app.databinding.EditOptionBinding;
import app.databinding.ShareFileBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.AppConfig;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;
import net.ralritia.scanner.views.BorderTextFrame;

import app.icon.factory.IconFactory;

import app.ui.sorting.TextInputListener;

import app.ui.DialogListAdapter;

/**
 * Dialogs for edit actions, sharing, confirmations and renaming of documents.
 */
public final class ScannerDialogs {
    /**
     * Single shared instance; the private constructor stops other instances.
     */
    public static final ScannerDialogs INSTANCE = new ScannerDialogs();

    private ScannerDialogs() {
    }

    /**
     * Shows a dialog offering two edit actions.
     *
     * @param activity   activity context
     * @param action     ActionListener with primary and secondary callbacks
     */
    public final void showEditActionDialog(Activity activity, ActionListener action) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(action, "action");
        
        // Inflate the simple option dialog layout.
        CardScannerOptionBinding cardBinding = CardScannerOptionBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(cardBinding, "inflate(LayoutInflater.from(activity))");
        
        // Create the dialog with a custom style.
        Dialog mainDialog = new Dialog(activity, R.style.CustomAlertDialogTra);
        mainDialog.setContentView(cardBinding.getRoot());
        
        // Set editing icon.
        cardBinding.imgContent.setImageDrawable(IconFactory.INSTANCE.createFilledIcon(CommunityMaterial.Icon3.cmd_pencil));
        
        // Set callbacks for each button.
        cardBinding.tvOriginalDocument.setOnClickListener(view -> onEditFirstClick(mainDialog, action, view));
        cardBinding.tvLastDocument.setOnClickListener(view -> onEditSecondClick(mainDialog, action, view));
               
        // This dialog keeps the default cancelable setting, so back press or outside touch closes
        // it without calling either action.
        mainDialog.show();
        
        // Size the dialog to the screen width minus 50dp.
        Window dialogWindow = mainDialog.getWindow();
        Point screenSize = DiscardChangeDialog.getScreenSize(activity);
        Intrinsics.checkNotNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the screen width minus 50 dp, e.g. 1080 - 137 = 943 px at density 2.75; height
        // wraps the content.
        lp.width = screenSize.x - DiscardChangeDialog.dpToPx(50);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    // Handles the first button click in the edit action dialog.
    private static final void onEditFirstClick(Dialog mainDialog, 
                                             ActionListener action, 
                                             View view) {
        Intrinsics.checkNotNullParameter(mainDialog, "$mainDialog");
        Intrinsics.checkNotNullParameter(action, "$action");
        // Dismissed before the callback, so the action runs with the dialog already closed.
        mainDialog.dismiss();
        action.onFirstAction();
    }

    // Handles the second button click in the edit action dialog.
    private static final void onEditSecondClick(Dialog mainDialog,
                                              ActionListener action,
                                              View view) {
        Intrinsics.checkNotNullParameter(mainDialog, "$mainDialog");
        Intrinsics.checkNotNullParameter(action, "$action");
        // Same order as the first button: dismiss, then call the listener.
        mainDialog.dismiss();
        action.onSecondAction();
    }

    /**
     * Shows an alternate dialog offering two edit actions.
     *
     * @param activity   activity context
     * @param action     ActionListener with primary and secondary callbacks
     */
    public final void showAlternateActionDialog(Activity activity, 
                                             ActionListener action) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(action, "action");
        
        // Inflate the alternate edit option layout.
        EditOptionBinding editBinding = EditOptionBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(editBinding, "inflate(LayoutInflater.from(activity))");
        
        // Create the dialog.
        Dialog mainDialog = new Dialog(activity, R.style.CustomAlertDialogTra);
        // Like showEditActionDialog, this dialog stays cancelable, so back press or outside touch
        // closes it and neither action runs.
        mainDialog.setContentView(editBinding.getRoot());
        
        // Set editing icon.
        editBinding.imageContent.setImageDrawable(IconFactory.INSTANCE.createFilledIcon(CommunityMaterial.Icon3.cmd_pencil));
        
        // Set callbacks for each button.
        editBinding.originalDocumentText.setOnClickListener(view -> onSecondEditFirstClick(mainDialog, action, view));
        editBinding.lastDocumentText.setOnClickListener(view -> onSecondEditSecondClick(mainDialog, action, view));
        
        // Display the dialog at the screen width minus 50dp.
        mainDialog.show();
        Window dialogWindow = mainDialog.getWindow();
        Point screenSize = DiscardChangeDialog.getScreenSize(activity);
        Intrinsics.checkNotNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = screenSize.x - DiscardChangeDialog.dpToPx(50);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    // Handles first button click in alternate edit dialog.
    private static final void onSecondEditFirstClick(Dialog mainDialog,
                                                   ActionListener action,
                                                   View view) {
        Intrinsics.checkNotNullParameter(mainDialog, "$mainDialog");
        Intrinsics.checkNotNullParameter(action, "$action");
        // Dismissed before the callback, so the action runs with the dialog already closed.
        mainDialog.dismiss();
        action.onFirstAction();
    }

    // Handles second button click in alternate edit dialog.
    private static final void onSecondEditSecondClick(Dialog mainDialog,
                                                    ActionListener action,
                                                    View view) {
        Intrinsics.checkNotNullParameter(mainDialog, "$mainDialog");
        Intrinsics.checkNotNullParameter(action, "$action");
        mainDialog.dismiss();
        action.onSecondAction();
    }

    /**
     * Displays a confirmation dialog with custom message, optional trash mode, and an icon.
     *
     * @param activity   Activity context
     * @param title      Title text of the dialog
     * @param description Description or question message
     * @param onClickOKAndCancel ConfirmListener notified when the dialog is confirmed
     * @param showTrashOption Whether to show the "move to trash" option
     * @param icon       Icon to display in the dialog
     */
    public final void showConfirmDialog(Activity activity, String title, String description, 
                                       ConfirmListener onClickOKAndCancel, boolean showTrashOption, 
                                       IconicsDrawable icon) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(onClickOKAndCancel, "onClickOKAndCancel");
        Intrinsics.checkNotNullParameter(icon, "icon");
        
        // Inflate the delete/confirmation layout.
        DeleteChangeBinding deleteBinding = DeleteChangeBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(deleteBinding, "inflate(LayoutInflater.from(activity))");
        
        // Create dialog.
        Dialog mainDialog = new Dialog(activity, R.style.CustomAlertDialogTra);
        mainDialog.setContentView(deleteBinding.getRoot());
        
        // Set headers and icon.
        deleteBinding.borderFrame.setTitle(title);
        deleteBinding.subtitleText.setText(description);
        deleteBinding.avatarImage.setImageDrawable(icon);
        

        // detailText confirms and titleText cancels; cancelling only dismisses and tells the
        // listener nothing.
        deleteBinding.detailText.setOnClickListener(view -> onConfirmClick(mainDialog, onClickOKAndCancel, view));
        deleteBinding.titleText.setOnClickListener(view -> onCancelDialogClick(mainDialog, view));
        
        // Show or hide the "move to trash" checkbox.
        View moveToTrash = deleteBinding.moveToTrash;
        Intrinsics.checkNotNullExpressionValue(moveToTrash, "binding.moveToTrash");
        // A hidden option takes no space; the checkbox is
        // still filled from the stored setting, and that happens before its listener is attached,
        // so the initial state is not written back.
        moveToTrash.setVisibility(showTrashOption ? View.VISIBLE : View.GONE);
        
        // Initialize checkbox state from the stored setting, on by default.
        deleteBinding.moveToTrash.setChecked(
            AppConfig.getInstance().preferences.getBoolean("IS_TRASH_MODE", true)
        );
        
        // Listener to persist trash option choice.
        deleteBinding.moveToTrash.setOnCheckedChangeListener(
            (button, checked) -> onTrashModeChanged(button, checked)
        );
        
        // Prevent dismissing by back press or outside touch
        mainDialog.setCancelable(false);
        // With back press and outside touch disabled, only the confirm or cancel view closes the
        // dialog.
        mainDialog.setCanceledOnTouchOutside(false);
        mainDialog.show();
        
        // Size the dialog to the screen width minus 50dp.
        Window dialogWindow = mainDialog.getWindow();
        Point screenSize = DiscardChangeDialog.getScreenSize(activity);
        Intrinsics.checkNotNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = screenSize.x - DiscardChangeDialog.dpToPx(50);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    // Calls showConfirmDialog, using the default for each argument whose bit is set in mask.
    public static void showConfirmDialogWithDefaults(ScannerDialogs dialogs, Activity activity, String title,
                                                     String description, ConfirmListener onClickOKAndCancel,
                                                     boolean showTrashOption, IconicsDrawable icon, int mask, Object marker) {
        // Only bits 0x10 and 0x20 of mask are read: 0x10 forces the trash option off, 0x20 swaps
        // in a delete icon. E.g. mask 0x30 applies both; title, description and listener always
        // pass through unchanged.
        dialogs.showConfirmDialog(activity, title, description, onClickOKAndCancel,
                (mask & 0x10) != 0 ? false : showTrashOption,
                (mask & 0x20) != 0 ? IconFactory.INSTANCE.createFilledIcon(CommunityMaterial.Icon.cmd_delete) : icon);
    }

    // Callback for when confirm button is clicked.
    private static final void onConfirmClick(Dialog mainDialog, ConfirmListener onClickOKAndCancel, View view) {
        Intrinsics.checkNotNullParameter(mainDialog, "$mainDialog");
        Intrinsics.checkNotNullParameter(onClickOKAndCancel, "$onClickOKAndCancel");
        // Dismissed before onConfirm, so the listener runs with the dialog already closed.
        mainDialog.dismiss();
        // onConfirm carries no arguments, so the trash choice reaches callers only through the
        // stored IS_TRASH_MODE setting.
        onClickOKAndCancel.onConfirm();
    }

    // Callback for dialog cancel.
    private static final void onCancelDialogClick(Dialog mainDialog, View view) {
        Intrinsics.checkNotNullParameter(mainDialog, "$mainDialog");
        mainDialog.dismiss();
    }

    // Updates the user's trash preference.
    private static final void onTrashModeChanged(CompoundButton button, boolean checked) {
        // Saved on every toggle, even if the dialog is then cancelled; the next confirm dialog
        // starts from this value.
        AppConfig.getInstance().preferences.putBoolean("IS_TRASH_MODE", checked);
    }

    /**
     * Shows a dialog for renaming a file with a text input.
     *
     * @param activity   Activity context
     * @param name       Current file name (pre-filled in the input field)
     * @param listener   TextInputListener to receive the new name
     */
    public final void showRenameDialog(Activity activity, String name, TextInputListener listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(listener, "listener");
        
        RenameFileBinding renameBinding = RenameFileBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(renameBinding, "inflate(LayoutInflater.from(activity))");
        
        // Set the header.
        BorderTextFrame frame = renameBinding.borderFrame;
        String string = activity.getString(R.string.rename);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.rename)");
        frame.setTitle(string);
        
        // Set pencil icon for editing
        renameBinding.circleImage.setImageDrawable(
            IconFactory.INSTANCE.createFilledIcon(CommunityMaterial.Icon3.cmd_pencil)
        );
        
        Dialog mainDialog = new Dialog(activity, R.style.CustomAlertDialogTra);
        mainDialog.setContentView(renameBinding.getRoot());
        
        // Pre-fill with the current file name.
        renameBinding.editText.setText(name);

        // titleText confirms and subtitleText cancels; cancelling notifies nobody.
        renameBinding.titleText.setOnClickListener(view -> onRenameConfirmClick(mainDialog, listener, renameBinding, view));
        renameBinding.subtitleText.setOnClickListener(view -> onRenameCancelClick(mainDialog, view));
        
        // Prevent dismissing by back press or outside touch
        mainDialog.setCancelable(false);
        // With back press and outside touch disabled, only the confirm or cancel view closes the
        // dialog.
        mainDialog.setCanceledOnTouchOutside(false);
        mainDialog.show();
        
        // Size the dialog to the screen width minus 50dp.
        Window dialogWindow = mainDialog.getWindow();
        Point screenSize = DiscardChangeDialog.getScreenSize(activity);
        Intrinsics.checkNotNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = screenSize.x - DiscardChangeDialog.dpToPx(50);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    // Callback when user confirms file rename.
    private static final void onRenameConfirmClick(Dialog mainDialog, TextInputListener listener, RenameFileBinding binding, View view) {
        Intrinsics.checkNotNullParameter(mainDialog, "$mainDialog");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // Dismissed before the listener is called, so the listener runs with the dialog already
        // closed.
        mainDialog.dismiss();
        // The text is read when confirm is tapped and passed on unchecked; an empty or unchanged
        // name reaches the listener as is.
        listener.onTextEntered(String.valueOf(binding.editText.getText()));
    }

    // Callback when user cancels file rename.
    private static final void onRenameCancelClick(Dialog mainDialog, View view) {
        Intrinsics.checkNotNullParameter(mainDialog, "$mainDialog");
        mainDialog.dismiss();
    }

    /**
     * Shows options for sharing a folder either as PDF or as images.
     *
     * @param activity       Activity context
     * @param foldersModel   FoldersModel containing the images
     */
    public final void showFolderShareDialog(Activity activity, FoldersModel foldersModel) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(foldersModel, "foldersModel");
        
        ShareFileBinding shareBinding = ShareFileBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(shareBinding, "inflate(LayoutInflater.from(activity))");
        
        BorderTextFrame nameFrame = shareBinding.nameFrame;
        String string = activity.getString(R.string.share);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.share)");
        nameFrame.setTitle(string);
        
        shareBinding.avatarView.setImageDrawable(
            IconFactory.INSTANCE.createFilledIcon(CommunityMaterial.Icon3.cmd_share)
        );
        
        // Create the dialog.
        Dialog mainDialog = new Dialog(activity, R.style.CustomAlertDialogTra);
        mainDialog.setContentView(shareBinding.getRoot());
        
        // Define the options and corresponding icons.
        String[] shareOptions = {activity.getString(R.string.share_as_pdf), activity.getString(R.string.share_as_image)};
        // Icons pair with options by index, and the click handler relies on this order: position 0
        // is PDF, position 1 is images.
        Integer[] icons = {R.drawable.ic_pdf, R.drawable.ic_insert_photo_white_24dp};
        
        // Attach adapter to list view.
        DialogListAdapter adapter = new DialogListAdapter(activity, shareOptions, icons);
        shareBinding.fileList.setAdapter(adapter);
        shareBinding.fileList.setOnItemClickListener(
            (parent, clickedView, position, id) -> onFolderShareItemClick(
                foldersModel, activity, mainDialog, parent, clickedView, position, id
            )
        );
        
        // Configure the dialog.
        mainDialog.setCancelable(true);
        // Cancelable, so back press or outside touch closes the dialog without sharing anything.
        mainDialog.setCanceledOnTouchOutside(true);
        mainDialog.show();
        
        // Size the dialog to the screen width minus 50dp.
        Window dialogWindow = mainDialog.getWindow();
        Point screenSize = DiscardChangeDialog.getScreenSize(activity);
        Intrinsics.checkNotNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = screenSize.x - DiscardChangeDialog.dpToPx(50);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    // Handles share option selection for folders.
    private static final void onFolderShareItemClick(FoldersModel foldersModel,
                                                   Activity activity,
                                                   Dialog mainDialog,
                                                   AdapterView parent,
                                                   View clickedView,
                                                   int position,
                                                   long id) {
        Intrinsics.checkNotNullParameter(foldersModel, "$foldersModel");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(mainDialog, "$mainDialog");
        
        switch (position) {
            case 0:
                // Share as PDF
                String folderName = DocUtils.getFolderName(foldersModel);
                // Images are collected when the option is tapped, not when the dialog opens.
                DocUtils.createPdfAsync(
                    activity,
                    FoldersModel.getAllImages(activity, foldersModel),
                    71,
                    folderName
                );
                break;
                
            case 1:
                // Share as images
                String shareFolderName = DocUtils.getFolderName(foldersModel);
                DocUtils.shareImages(
                    activity,
                    FoldersModel.getAllImages(activity, foldersModel),
                    shareFolderName
                );
                break;

            default:
                // Any other position returns early and leaves the dialog open.
                return;
        }
        // Dismissed only after the share work has been started.
        mainDialog.dismiss();
    }

    /**
     * Shows options for sharing a list of images either as PDF or as images.
     *
     * @param activity        Activity context
     * @param imagesModel     List of ImagesModel objects to share
     * @param fileName        File name used for the shared output
     */
    public final void showImagesShareDialog(Activity activity, List imagesModel, String fileName) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(imagesModel, "imagesModel");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        
        ShareFileBinding shareBinding = ShareFileBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(shareBinding, "inflate(LayoutInflater.from(activity))");
        
        BorderTextFrame nameFrame = shareBinding.nameFrame;
        String string = activity.getString(R.string.share);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.share)");
        nameFrame.setTitle(string);
        
        shareBinding.avatarView.setImageDrawable(
            IconFactory.INSTANCE.createFilledIcon(CommunityMaterial.Icon3.cmd_share)
        );
        
        // Create the dialog.
        Dialog mainDialog = new Dialog(activity, R.style.CustomAlertDialogTra);
        mainDialog.setContentView(shareBinding.getRoot());
        
        // Define share options and corresponding icons.
        String[] shareOptions = {activity.getString(R.string.share_as_pdf), activity.getString(R.string.share_as_image)};
        Integer[] icons = {R.drawable.ic_pdf, R.drawable.ic_insert_photo_white_24dp};
        
        // Attach adapter to list.
        DialogListAdapter adapter = new DialogListAdapter(activity, shareOptions, icons);
        // Option order must match the click handler: position 0 is PDF, position 1 is images.
        shareBinding.fileList.setAdapter(adapter);
        shareBinding.fileList.setOnItemClickListener(
            (parent, clickedView, position, id) -> onImagesListShareItemClick(
                activity, imagesModel, fileName, mainDialog, parent, clickedView, position, id
            )
        );
        
        // Configure dialog.
        mainDialog.setCancelable(true);
        // Cancelable, so back press or outside touch closes the dialog without sharing anything.
        mainDialog.setCanceledOnTouchOutside(true);
        mainDialog.show();
        
        // Size the dialog to the screen width minus 50dp.
        Window dialogWindow = mainDialog.getWindow();
        Point screenSize = DiscardChangeDialog.getScreenSize(activity);
        Intrinsics.checkNotNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = screenSize.x - DiscardChangeDialog.dpToPx(50);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    // Calls showImagesShareDialog, using an empty file name when bit 4 is set in mask.
    public static void showImagesShareDialogWithDefaults(ScannerDialogs dialogs, Activity activity, List imagesModel,
                                                         String fileName, int mask, Object marker) {
        // Only bit 4 of mask is read: when set, fileName is replaced by an empty file name, e.g.
        // mask 4; other arguments pass through.
        dialogs.showImagesShareDialog(activity, imagesModel, (mask & 4) != 0 ? "" : fileName);
    }

    // Handles share option selection for a list of images.
    private static final void onImagesListShareItemClick(Activity activity,
                                                       List imagesModel,
                                                       String fileName,
                                                       Dialog mainDialog,
                                                       AdapterView parent,
                                                       View clickedView,
                                                       int position,
                                                       long id) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(imagesModel, "$imagesModel");
        Intrinsics.checkNotNullParameter(fileName, "$fileName");
        Intrinsics.checkNotNullParameter(mainDialog, "$mainDialog");
        
        switch (position) {
            case 0:
                // Share as PDF
                DocUtils.createPdfAsync(activity, imagesModel, 71, fileName);
                break;
                
            case 1:
                // Share as images
                DocUtils.shareImages(activity, imagesModel, fileName);
                break;

            default:
                // Any other position returns early and leaves the dialog open.
                return;
        }
        // Dismissed only after the share work has been started.
        mainDialog.dismiss();
    }

    /**
     * Shows options for sharing a single image either as PDF or as an image file.
     *
     * @param activity       Activity context
     * @param imagesModel    ImagesModel representing the image to share
     * @param imageIndex     Index of the image, used for the document name
     * @param foldersModel   Folder containing this image, may be null
     */
    public final void showImageShareDialog(Activity activity, ImagesModel imagesModel, 
                                         int imageIndex, FoldersModel foldersModel) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // foldersModel is not checked and may be null; it is only forwarded to getDocumentName.
        Intrinsics.checkNotNullParameter(imagesModel, "imagesModel");
        
        // Inflate share dialog layout.
        ShareFileBinding shareBinding = ShareFileBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(shareBinding, "inflate(LayoutInflater.from(activity))");
        
        // Set header
        BorderTextFrame nameFrame = shareBinding.nameFrame;
        String string = activity.getString(R.string.share);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.share)");
        nameFrame.setTitle(string);
        
        shareBinding.avatarView.setImageDrawable(
            IconFactory.INSTANCE.createFilledIcon(CommunityMaterial.Icon3.cmd_share)
        );
        
        // Create dialog.
        Dialog mainDialog = new Dialog(activity, R.style.CustomAlertDialogTra);
        mainDialog.setContentView(shareBinding.getRoot());
        
        // Set up options.
        String[] shareOptions = {activity.getString(R.string.share_as_pdf), activity.getString(R.string.share_as_image)};
        Integer[] icons = {R.drawable.ic_pdf, R.drawable.ic_insert_photo_white_24dp};
        
        DialogListAdapter adapter = new DialogListAdapter(activity, shareOptions, icons);
        // Option order must match the click handler: position 0 is PDF, position 1 is the image
        // itself.
        shareBinding.fileList.setAdapter(adapter);
        shareBinding.fileList.setOnItemClickListener(
            (parent, clickedView, position, id) -> onImageShareItemClick(
                foldersModel, imagesModel, imageIndex, activity, mainDialog, parent, clickedView, position, id
            )
        );
        
        // Display dialog.
        mainDialog.setCancelable(true);
        // Cancelable, so back press or outside touch closes the dialog without sharing anything.
        mainDialog.setCanceledOnTouchOutside(true);
        mainDialog.show();
        
        // Size the dialog to the screen width minus 50dp.
        Window dialogWindow = mainDialog.getWindow();
        Point screenSize = DiscardChangeDialog.getScreenSize(activity);
        Intrinsics.checkNotNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = screenSize.x - DiscardChangeDialog.dpToPx(50);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    // Handles final image share selection.
    private static final void onImageShareItemClick(FoldersModel foldersModel,
                                                  ImagesModel imagesModel,
                                                  int imageIndex,
                                                  Activity activity,
                                                  Dialog mainDialog,
                                                  AdapterView parent,
                                                  View clickedView,
                                                  int position,
                                                  long id) {
        Intrinsics.checkNotNullParameter(imagesModel, "$imagesModel");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(mainDialog, "$mainDialog");
        
        switch (position) {
            case 0:
                // Share as PDF
                DocUtils.createPdfForImage(
                    activity,
                    imagesModel,
                    71,
                    DocUtils.getDocumentName(foldersModel, imagesModel, imageIndex)
                );
                break;
                
            case 1:
                // Share the image file directly
                List list = new ArrayList();
                list.add(imagesModel);
                DocUtils.shareImages(
                    activity,
                    list,
                    DocUtils.getDocumentName(foldersModel, imagesModel, imageIndex)
                );
                break;

            default:
                // Any other position returns early and leaves the dialog open.
                return;
        }
        // Dismissed only after the share work has been started.
        mainDialog.dismiss();
    }
}
