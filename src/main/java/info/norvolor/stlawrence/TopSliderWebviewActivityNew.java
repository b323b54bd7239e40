package info.norvolor.stlawrence;

import info.norvolor.stlawrence.webview.TopSliderWebviewActivity;

/**
 * The same web view, opening the "ImgLink" extra (report cards).
 */
public class TopSliderWebviewActivityNew extends TopSliderWebviewActivity {

    @Override
    protected String link() {
        return getIntent().getStringExtra("ImgLink");
    }
}
