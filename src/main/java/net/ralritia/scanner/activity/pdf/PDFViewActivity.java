/*
 * Shows a PDF, either from a file path passed in the launching Intent or from a document the user
 * picks, and offers back, share, save, open-with and print in a horizontal toolbar. initViews
 * reads the extras: a non-blank path goes to showLocalPdf, otherwise an empty panel is shown.
 * Tapping that panel starts a GET_CONTENT picker, whose result passes through onPdfPicked to
 * loadPdfUri. The shared pdfPath field drives every file action in the toolbar, and each action
 * does nothing while it is null. Banner ads follow pause, resume and destroy, and back navigation
 * first goes through an interstitial; the ad and adapter getters throw until initViews has set
 * their fields.
 */
package net.ralritia.scanner.activity.pdf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAd;
import app.ads.InterstitialAd;

import app.actions.BaseActivity;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import app.databinding.PdfViewerBinding;

import app.icon.factory.IconFactory;
import app.pdf.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import menu.MenuItemData;
import menu.ToolbarMenuAdapter;

import net.ralritia.scanner.R;

import app.pdf.util.DocUtils;
import app.pdf.util.DocumentUtils;

import viewmodel.FreeCropViewModel;

public final class PDFViewActivity extends BaseActivity<PdfViewerBinding, FreeCropViewModel>
        implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    /**
     * Shared factory instance that createIntent delegates to.
     */
    public static final IntentFactory Companion2 = new IntentFactory(null);

    /**
     * Assigned in initViews and read through getBannerAds, which throws while it is still unset,
     * so the lifecycle overrides below depend on initViews having run.
     */
    public BannerAd bannerAds;

    public InterstitialAd interstitialAds;

    public ToolbarMenuAdapter adapter;

    /**
     * Path that share, save, open and print act on; it comes from the PDF_PATH extra or from the
     * cache copy made in loadPdfUri, and null disables those actions.
     */
    private String pdfPath;
    private String pdfName;
    private ActivityResultLauncher<Intent> pickPdfLauncher;

    /**
     * The picker launcher is registered at construction because an AndroidX result launcher must
     * be registered before the activity reaches STARTED.
     */
    public PDFViewActivity() {
        // Register the PDF picker launcher
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {

                    // Each picker result, including a cancelled one, is handed to onPdfPicked.
                    onPdfPicked(this, result);
                });
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026String())\n        }\n    }");
        this.pickPdfLauncher = launcher;
    }


    // ==== PDF LOADING ====

    private void showLocalPdf(String filePath) {
        // Swap the placeholder for the viewer.
        View emptyView = getBinding().bottomFrame;
        Intrinsics.checkNotNullExpressionValue(emptyView, "binding.bottomFrame");
        emptyView.setVisibility(View.GONE);
        View pdfView = getBinding().pdfView;
        Intrinsics.checkNotNullExpressionValue(pdfView, "binding.pdfView");
        pdfView.setVisibility(View.VISIBLE);
        File file = new File(filePath);

        // Starts on the first page, sends page change, load and page error callbacks to this
        // activity, scrolls vertically, and fits each page to both width and height; pdfPath
        // already holds this same path, so the toolbar acts on the shown file.
        getBinding().pdfView.fromFile(file)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .onPageError(this)
                .swipeHorizontal(false)
                .nightMode(false)
                .autoSpacing(true)
                .pageFitPolicy(FitPolicy.BOTH)
                .load();
    }
    private void loadPdfUri(String uriStr) {
        // A null URI, which a picker result with no data produces, leaves the current view
        // unchanged.
        if (uriStr == null) {
            return;
        }
        View emptyView = getBinding().bottomFrame;
        Intrinsics.checkNotNullExpressionValue(emptyView, "binding.bottomFrame");
        emptyView.setVisibility(View.GONE);
        View pdfView = getBinding().pdfView;
        Intrinsics.checkNotNullExpressionValue(pdfView, "binding.pdfView");
        pdfView.setVisibility(View.VISIBLE);
        // Share, save, open and print take a file path, so the picked document is copied into the
        // cache and that copy becomes the PDF the toolbar acts on.
        File file = new File(getCacheDir(), "picked.pdf");
        // Try-with-resources closes the stream, and REPLACE_EXISTING lets every later pick
        // overwrite the same cache file; if the copy throws, the trace is printed, pdfPath keeps
        // its previous value, and the viewer below still loads.
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(uriStr))) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            this.pdfPath = file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The viewer reads straight from the picked URI, not from the cache copy, using the same
        // settings as showLocalPdf.
        getBinding().pdfView.fromUri(Uri.parse(uriStr))
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .onPageError(this)
                .swipeHorizontal(false)
                .nightMode(false)
                .autoSpacing(true)
                .pageFitPolicy(FitPolicy.BOTH)
                .load();
    }

    // ==== PDF PICKER ====

    private static final void onPdfPicked(PDFViewActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is Activity.RESULT_OK, so a cancelled picker changes nothing. loadPdfUri shows the
        // picked PDF and makes it the one share, save, open and print use.
        if (result.getResultCode() == -1) {
            // Missing result data or a missing URI gives a null string, which loadPdfUri ignores.
            Intent data = result.getData();
            Uri uri = data != null ? data.getData() : null;
            String uriStr = uri == null ? null : uri.toString();
            activity.loadPdfUri(uriStr);
        }
    }

    // ==== MENU ITEMS ====

    private ArrayList createMenuItems() {
        // Items appear in the order back, share, save, open with, print, each with a white icon.
        // The ids 1, 2, 3, 6 and 5 are what the click listener in initViews switches on, so the
        // display order can change without touching the dispatch, but a new id needs a branch
        // there.
        ArrayList items = new ArrayList();
        String back_l = getString(R.string.back);
        Intrinsics.checkNotNullExpressionValue(back_l, "getString(R.string.back)");
        IconicsDrawable back_icon = IconFactory.createColoredIcon(CommunityMaterial.Icon.cmd_arrow_left, R.color.white);
        items.add(new MenuItemData(1, back_l, back_icon));
        String share_l = getString(R.string.share);
        Intrinsics.checkNotNullExpressionValue(share_l, "getString(R.string.share)");
        IconicsDrawable share_icon = IconFactory.createColoredIcon(CommunityMaterial.Icon3.cmd_share_variant_outline, R.color.white);
        items.add(new MenuItemData(2, share_l, share_icon));
        String save_l = getString(R.string.save);
        Intrinsics.checkNotNullExpressionValue(save_l, "getString(R.string.save)");
        IconicsDrawable save_icon = IconFactory.createColoredIcon(CommunityMaterial.Icon.cmd_content_save_all_outline, R.color.white);
        items.add(new MenuItemData(3, save_l, save_icon));
        String open_l = getString(R.string.open_with);
        Intrinsics.checkNotNullExpressionValue(open_l, "getString(R.string.open_with)");
        IconicsDrawable open_icon = IconFactory.createColoredIcon(CommunityMaterial.Icon2.cmd_launch, R.color.white);
        items.add(new MenuItemData(6, open_l, open_icon));
        String print_l = getString(R.string.print);
        Intrinsics.checkNotNullExpressionValue(print_l, "getString(R.string.print)");
        IconicsDrawable print_icon = IconFactory.createColoredIcon(CommunityMaterial.Icon3.cmd_printer, R.color.white);
        items.add(new MenuItemData(5, print_l, print_icon));
        return items;
    }

    // ==== Intent Factory ====

    public static final class IntentFactory {
        /**
         * The marker argument is ignored and only routes to the private constructor; Companion2
         * passes null.
         */
        public IntentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private IntentFactory() {
        }

        /**
         * The PDF_PATH and PDF_NAME keys must match the ones initViews reads from the extras.
         */
        public final Intent create(Context context, String pdfPath, String pdfName) {
            Intent intent = new Intent(context, PDFViewActivity.class);
            intent.putExtra("PDF_PATH", pdfPath);
            intent.putExtra("PDF_NAME", pdfName);
            return intent;
        }
    }

    public static final Intent createIntent(Context context, String path, String name) {
        return Companion2.create(context, path, name);
    }

    // ==== File Picker ====

    private void launchPdfPicker() {
        // GET_CONTENT limited to the application/pdf type; the result comes back through
        // pickPdfLauncher to onPdfPicked.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.GET_CONTENT");
        intent.setType("application/pdf");
        pickPdfLauncher.launch(intent);
    }

    private static final void onEmptyViewClicked(PDFViewActivity activity, View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.launchPdfPicker();
    }

    // ==== GETTERS/SETTERS ====

    public final ToolbarMenuAdapter getAdapter() {
        // A null field makes Kotlin's uninitialized-property exception fire, so the trailing
        // return null is never reached.
        ToolbarMenuAdapter toolbarMenuAdapter = this.adapter;
        if (toolbarMenuAdapter != null) {
            return toolbarMenuAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final BannerAd getBannerAds() {
        BannerAd bannerAd = this.bannerAds;
        if (bannerAd != null) {
            return bannerAd;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bannerAds");
        return null;
    }

    public final InterstitialAd getInterstitialAds() {
        InterstitialAd interstitialAd = this.interstitialAds;
        if (interstitialAd != null) {
            return interstitialAd;
        }
        Intrinsics.throwUninitializedPropertyAccessException("interstitialAds");
        return null;
    }

    /**
     * Can return null when no path was passed and no picked copy succeeded; every toolbar caller
     * checks for that.
     */
    public final String getPdfPath() {
        return this.pdfPath;
    }

    @Override // BaseActivity
    public FreeCropViewModel createViewModel() {
        return new FreeCropViewModel();
    }

    public final void setAdapter(ToolbarMenuAdapter toolbarMenuAdapter) {
        Intrinsics.checkNotNullParameter(toolbarMenuAdapter, "<set-?>");
        this.adapter = toolbarMenuAdapter;
    }

    public final void setBannerAds(BannerAd bannerAd) {
        Intrinsics.checkNotNullParameter(bannerAd, "<set-?>");
        this.bannerAds = bannerAd;
    }

    public final void setInterstitialAds(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "<set-?>");
        this.interstitialAds = interstitialAd;
    }

    // ==== INIT VIEWS ====

    @Override // BaseActivity
    public void initViews() {
        // The adapter has to exist here because it is attached to the thumbnail list further down,
        // and the ad objects must be set before onResume, onPause and onDestroy call their
        // getters.
        setAdapter(new ToolbarMenuAdapter(createMenuItems()));
        setBannerAds(new BannerAd());
        getBannerAds().attachBanner(this, getBinding().topFrame);
        setInterstitialAds(new InterstitialAd());
        getInterstitialAds().initAds(this);
        getBinding().pdfView.setBackgroundColor(-3355444);

        // Get PDF info from Intent
        BaseBundle extras = getIntent().getExtras();
        // Without extras pdfPath keeps its current value, which is null on a fresh activity, so
        // the empty panel is shown.
        if (extras != null) {
            this.pdfPath = extras.getString("PDF_PATH");
            this.pdfName = extras.getString("PDF_NAME");
        }
        String str = this.pdfPath;
        boolean isEmpty = true;
        // A null or blank path counts as empty.
        if (str != null && !StringsKt.isBlank(str)) {
            isEmpty = false;
        }
        if (!isEmpty) {
            String path = this.pdfPath;
            // Cannot fail, since isEmpty is false only for a non-null path.
            Intrinsics.checkNotNull(path);
            showLocalPdf(path);
        } else {
            //no PDF provided, show empty
            View pdfView = getBinding().pdfView;
            Intrinsics.checkNotNullExpressionValue(pdfView, "binding.pdfView");
            // With no PDF, the viewer is hidden and the tappable empty panel is shown;
            // showLocalPdf and loadPdfUri reverse this swap.
            pdfView.setVisibility(View.GONE);
            View emptyView = getBinding().bottomFrame;
            Intrinsics.checkNotNullExpressionValue(emptyView, "binding.bottomFrame");
            emptyView.setVisibility(View.VISIBLE);
        }

        // file picker listener
        getBinding().bottomFrame.setOnClickListener(view -> {
            onEmptyViewClicked(this, view);
        });

        // RecyclerView
        RecyclerView recyclerView = getBinding().thumbnailList;
        // Horizontal, non-reversed layout for the toolbar row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().thumbnailList.setAdapter(getAdapter());
        getAdapter().setOnItemClickListener(new Function1() {
            @Override
            public Object invoke(Object obj) {
                // The adapter calls the generic invoke with a boxed number, which is unboxed here
                // and routed to the int overload below.
                invoke(((Number) obj).intValue());
                return Unit.INSTANCE;
            }

            // Id 1 goes back through the interstitial in onBackPressed. Ids 2, 3, 5 and 6 read
            // getPdfPath and do nothing when it is null. Any other id matches no branch and is
            // ignored.
            public final void invoke(int menuId) {
                String string2;
                if (menuId == 1) {
                    PDFViewActivity.this.onBackPressed();
                } else if (menuId == 2) {
                    if ((string2 = PDFViewActivity.this.getPdfPath()) != null) {
                        DocUtils.sharePdf(string2, PDFViewActivity.this);
                    }
                } else if (menuId != 3) {
                    if (menuId != 5) {
                        if (menuId == 6) {
                            String pdfPath2 = PDFViewActivity.this.getPdfPath();
                            if (pdfPath2 != null) {
                                DocUtils.openPdf(pdfPath2, PDFViewActivity.this);
                            }
                        }
                    } else {
                        String pdfPath3 = PDFViewActivity.this.getPdfPath();
                        if (pdfPath3 != null) {
                            PDFViewActivity activity = PDFViewActivity.this;

                            // print PDF
                            DocumentUtils.Companion.printFile(activity, new File(pdfPath3));
                        }
                    }
                } else {
                    if ((string2 = PDFViewActivity.this.getPdfPath()) != null) {
                        DocUtils.savePdfToDocuments(string2, PDFViewActivity.this);
                    }
                }
            }
        });
    }

    // ==== CALLBACKS ====

    @Override
    public void onPageChanged(int currentPage, int pageCount) {
        // Page change callback
    }

    @Override
    public void loadComplete(int totalPages) {
        // PDF load complete callback
    }

    @Override
    public void onPageError(int errorCode, Throwable throwable) {
        // Error callback
    }

    @Override
    public void onBackPressed() {
        // Back navigation is deferred: super.onBackPressed runs only when the interstitial invokes
        // this callback, so the activity stays open until then.
        getInterstitialAds().showInterstitial(this, false, new Function0() {
            @Override
            public Object invoke() {
                get();
                return Unit.INSTANCE;
            }

            public void get() {
                PDFViewActivity.super.onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the activity's own teardown.
        getBannerAds().destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        getBannerAds().pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        getBannerAds().resume();
        super.onResume();
    }

    @Override
    public int getLayoutRes() {
        // Layout the base activity inflates into the binding used throughout.
        return R.layout.activity_pdf_viewer;
    }
}
