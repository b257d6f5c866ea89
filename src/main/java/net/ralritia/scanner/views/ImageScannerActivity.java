/*
 * Shows one folder's images in a swipeable pager with a fraction-style page indicator, and lets
 * the user delete or share the page on screen. onCreate reads the folder, the tapped image and a
 * start position from the intent extras, builds the pager adapter from the folder's images and
 * jumps to that position. The menu routes to confirmDelete and showShareDialog, which both read
 * the pager's current item when called and fetch the image through the shared adapter field.
 * Deleting removes the file and the database row, then reloads the adapter; sharing hands the
 * image to ShareHelper as a PDF or as an image.
 */
package net.ralritia.scanner.views;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.ralritia.scanner.MobUtil.PageIndicator;
import net.ralritia.scanner.MobUtil.ShareOptionsAdapter;
import net.ralritia.scanner.R;
import net.ralritia.scanner.adapters.ImagePagerAdapter;
import net.ralritia.scanner.helpers.DatabaseHolder;
import net.ralritia.scanner.helpers.ShareHelper;
import net.ralritia.scanner.models.Folder;
import net.ralritia.scanner.models.ImagesModel;

public class ImageScannerActivity extends AppCompatActivity {

    /**
     * Set in onCreate from the intent extras; onCreate dereferences folders and images without a
     * check, so the launching intent must carry both.
     */
    Folder folders;
    ImagesModel images;
    int position;
    ViewPager pager;
    ImagePagerAdapter adapter;
    Toolbar toolbar;
    PageIndicator indicator;

    public void shareAsPdf(final ImagesModel imagesModel,int position){
        // Both share paths build the file name the same way, from the folder, the image and its
        // pager position.
        String pdfPath = ShareHelper.buildFileName(folders,imagesModel,position);
        ShareHelper.sharePdf(this,imagesModel,71,pdfPath);
    }

    public void shareAsImage(final ImagesModel imagesModel,int position){
        // shareImages takes a list, so the single image is wrapped in a one-element list.
        List<ImagesModel> list = new ArrayList<>();
        list.add(imagesModel);
        ShareHelper.shareImages(this,list,ShareHelper.buildFileName(folders,imagesModel,position));
    }

    public void toggleFullscreen(){
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // XOR flips only the fullscreen bit and leaves the other window flags untouched; the
        // toolbar is toggled with it, so the two stay in step as long as they start matched.
        lp.flags = lp.flags ^ WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        if(toolbar.getVisibility()==View.VISIBLE)
            toolbar.setVisibility(View.GONE);
        else
            toolbar.setVisibility(View.VISIBLE);
    }

    protected void confirmDelete() {

        // The image is resolved when the dialog opens, so the delete acts on the page shown at
        // that moment even if the pager moves before the button is pressed.
        int position = pager.getCurrentItem();
        AlertDialog.Builder builder = new AlertDialog.Builder(ImageScannerActivity.this);
        builder.setTitle(R.string.confirmation);
        builder.setCancelable(false);
        builder.setMessage(R.string.delete_confirm);
        final ImagesModel image = adapter.getImage(position);

        builder.setNegativeButton(R.string.delete, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                File file = new File(image.getPath());
                if(file.exists()) {
                    file.delete();
                }

                DatabaseHolder.getInstance(getApplicationContext()).deleteImage(image);

                // The count is read before reloading: if the deleted image was the only page, the
                // activity finishes because nothing would be left to show.
                if(adapter.getCount()==1)
                  closeActivity();

                // The adapter reloads before it notifies, so the pager and indicator see the new
                // page count; resetting the indicator type makes it redraw the fraction, e.g. 3/5
                // becomes 3/4.
                adapter.reloadImages();
                adapter.notifyDataSetChanged();
                indicator.setIndicatorType(PageIndicator.IndicatorType.FRACTION);
            }

        });

        // The dialog is not cancelable, so the user must pick delete or cancel; cancel only
        // dismisses.
        builder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();

        alertDialog.show();

    }

    public void closeActivity(){
       finish();
    }


    protected void showShareDialog(){
        int position = pager.getCurrentItem();
        ImagesModel image = adapter.getImage(position);
        final String[] items = {getString(R.string.share_as_pdf),getString(R.string.share_as_image)};
        final Integer[] drawables = {R.drawable.ic_pdf_file,R.drawable.ic_insert_photo_white_24dp};
        final ImagesModel im = image;
        // Final copies let the anonymous listener use the image and position chosen when the
        // dialog opened.
        final int pos = position;

        ShareOptionsAdapter adapter = new ShareOptionsAdapter(ImageScannerActivity.this,items,drawables);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(ImageScannerActivity.this)
                .a(R.string.share)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row and follows the items array order: 0 shares as
                        // PDF, 1 as an image; any other value does nothing.
                        switch (which){
                            case 0:
                                shareAsPdf(im,pos);
                                break;
                            case 1:
                                shareAsImage(im,pos);
                                break;
                        }
                    }
                });
        builder.c();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            folders = (Folder) bundle.getSerializable("foldersModel");

            images = (ImagesModel) bundle.getSerializable("imagesModel");

            // A missing position falls back to the first page.
            position = bundle.getInt("imagePosition", 0);

        }


        pager = (ViewPager) findViewById(R.id.pager);
        adapter = new ImagePagerAdapter(this,folders.getImages());
        pager.setAdapter(adapter);

        // Set after the adapter is attached, so the pager can move to that page.
        pager.setCurrentItem(position);

        indicator = (PageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        indicator.setIndicatorType(PageIndicator.IndicatorType.FRACTION);

        // The title comes from the tapped image only when it has a name; otherwise the toolbar
        // keeps its default title.
        if (images.getName() != null) {
            toolbar.setTitle(images.getName());
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().b(true);
            getSupportActionBar().a(true);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.single_image_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Handled items return true; unknown ids fall through to the superclass, whose answer is
        // returned.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
            case R.id.delete: {
                confirmDelete();
                break;
            }

            case R.id.share: {
                showShareDialog();
                break;
            }
            default: {
                result = super.onOptionsItemSelected(item);
            }


        }
        return result;
    }


}
