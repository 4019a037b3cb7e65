package dg.admob;

/**
 * Plain stand-in for the ads library, not rebuilt: only the flag that says whether ads are shown.
 */
public class AdmobAds {
    private static final AdmobAds INSTANCE = new AdmobAds();
    private boolean isShow;

    public static AdmobAds getInstance() {
        return INSTANCE;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
