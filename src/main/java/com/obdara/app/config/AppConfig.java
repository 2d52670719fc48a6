/*
 * Holds the app's configuration as one lazily created singleton and derives the runtime values the
 * rest of the app reads from it. The object comes either from getInstance, whose private
 * constructor loads only the nav layout, or from setInstance with an XStream-built object. In both
 * cases init must run next, because only init fills the fields that are marked to be skipped by
 * XStream. init loads the theme and layout when absent and prunes tab and left-menu items. It then
 * resolves colours, alpha values, the icon map and the cache time, and reads the replace config
 * from preferences into GlobalState.
 */
package com.obdara.app.config;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.obdara.app.MainApplication;
import com.obdara.app.db.entity.PageRecord;
import com.obdara.app.global.GlobalState;
import com.obdara.app.modes.GuideImages;
import com.obdara.app.uiconfig.LayoutItem;
import com.obdara.app.uiconfig.NavLayoutConfig;
import com.obdara.app.uiconfig.NavLayoutLoader;
import com.obdara.app.uiconfig.ThemeConfigLoader;
import com.obdara.app.uiconfig.UiStyleConfig;
import com.obdara.app.utils.ConfigJsonParser;
import com.obdara.app.utils.PrefUtils;
import com.obdara.app.utils.ResourceUtils;
import com.google.gson.JsonSyntaxException;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;
import com.webshell.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The XStream annotations map this class to a "config" root element. Fields with XStreamAlias bind
 * to the element of that name. Fields with XStreamOmitField are ignored by XStream and get their
 * values at runtime, mostly in init.
 */
@XStreamAlias("config")
public class AppConfig {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly built object.
     */
    @XStreamOmitField
    private static volatile AppConfig instance;

    /**
     * Replaces the shared object without any locking. The new object's derived fields stay unset
     * until init is called on it.
     */
    public static void setInstance(AppConfig instance) {
        AppConfig.instance = instance;
    }

    /**
     * Double-checked locking: the unsynchronised null check keeps later calls lock-free, and the
     * second check inside the lock stops two racing threads from both constructing. The object
     * returned here has only field defaults and layoutConfig; it does not run init.
     */
    public static AppConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig(context);
                }
            }
        }
        return instance;

    }

    @XStreamAlias("isShowSkip")
    public boolean showSkip;

    @XStreamAlias("hiddeLunchImgProsess")
    public String hideLaunchImgProcess;
    @XStreamAlias("isOpenLinkpage")
    public boolean linkPageOpen;

    @XStreamAlias("x5_video_full")
    public boolean x5VideoFull;
    @XStreamAlias("is_js_BottomTab")
    public boolean jsBottomTab;
    @XStreamAlias("is_js_LeftMenu")
    public boolean jsLeftMenu;
    @XStreamAlias("is_js_screen")
    public boolean jsScreen;
    @XStreamAlias("controlHidenTabBar")
    public String controlHiddenTabBar;
    @XStreamAlias("TabbarAlpha")
    public String tabBarAlpha;
    /**
     * Derived in init by PrefUtils.parseAlpha from tabBarAlpha, and overwritten on every init
     * call.
     */
    @XStreamOmitField
    public String tabBarAlphaValue;
    @XStreamAlias("slideHideNavWithTabBar")
    public boolean slideHideNavWithTabBar;
    @XStreamAlias("tabBackgroundType")
    public int tabBackgroundType;
    @XStreamAlias("TabBarLineColor")
    public String tabBarLineColor;
    @XStreamAlias("tabBackgroundImage")
    public String tabBackgroundImage;

    @XStreamAlias("exit_type")
    public String exitType;
    @XStreamAlias("exit_mode")
    public String exitMode;
    @XStreamAlias("open_new_window")
    public boolean openNewWindow;
    @XStreamAlias("is_loading")
    public boolean loading;
    @XStreamAlias("load_animation")
    public String loadAnimation;
    @XStreamAlias("clear_load_animation")
    public String clearLoadAnimation;
    @XStreamAlias("is_qrcode")
    public boolean qrCode;
    @XStreamAlias("is_exit_dialog")
    public boolean exitDialog;
    @XStreamAlias("is_copyrightBtn")
    public boolean copyrightButton;
    @XStreamAlias("is_Refresh")
    public boolean refresh;

    @XStreamAlias("is_js_navigator")
    public boolean jsNavigator;
    @XStreamAlias("isNativeMainNav")
    public boolean nativeMainNav;
    @XStreamAlias("isNativeListNav")
    public boolean nativeListNav;
    @XStreamAlias("isNativeMemberNav")
    public boolean nativeMemberNav;
    @XStreamAlias("nativeMainNavColor")
    public String nativeMainNavColor;
    @XStreamAlias("nativeListNavColor")
    public String nativeListNavColor;
    @XStreamAlias("nativeMemberNavColor")
    public String nativeMemberNavColor;
    @XStreamAlias("nativeMainNavLeftImg")
    public String nativeMainNavLeftImg;
    @XStreamAlias("nativeListNavLeftImg")
    public String nativeListNavLeftImg;
    @XStreamAlias("nativeMemberNavLeftImg")
    public String nativeMemberNavLeftImg;
    @XStreamAlias("nativeMainNavLeftFuntion")
    public String nativeMainNavLeftFunction;
    @XStreamAlias("nativeListNavLeftFuntion")
    public String nativeListNavLeftFunction;
    @XStreamAlias("nativeMemberNavLeftFuntion")
    public String nativeMemberNavLeftFunction;
    @XStreamAlias("nativeMainNavRightImg")
    public String nativeMainNavRightImg;
    @XStreamAlias("nativeListNavRightImg")
    public String nativeListNavRightImg;
    @XStreamAlias("nativeMemberNavRightImg")
    public String nativeMemberNavRightImg;
    @XStreamAlias("nativeMainNavRightFuntion")
    public String nativeMainNavRightFunction;
    @XStreamAlias("nativeListNavRightFuntion")
    public String nativeListNavRightFunction;
    @XStreamAlias("nativeMemberNavRightFuntion")
    public String nativeMemberNavRightFunction;
    @XStreamAlias("is_nav")
    public boolean nav;
    /**
     * The initializer gives true for objects built through the constructor.
     */
    @XStreamAlias("isNavTitle")
    public boolean navTitle=true;
    @XStreamAlias("nav_color")
    public String navColor;
    @XStreamAlias("nav_text_color")
    public String navTextColor;
    @XStreamAlias("is_pay")
    public boolean payEnabled;
    @XStreamAlias("is_push_message")
    public boolean pushMessage;
    @XStreamAlias("is_tag_push")
    public boolean tagPush;
    @XStreamAlias("is_browser")
    public boolean browser;
    @XStreamAlias("is_login")
    public boolean login;
    @XStreamAlias("isQuickLogin")
    public boolean quickLogin;

    @XStreamAlias("isIntentExternal")
    public  boolean intentExternal;
    @XStreamAlias("mapCoordinatesystem")
    public String mapCoordinateSystem;
    @XStreamAlias("is_location")
    public boolean location;
    @XStreamAlias("is_ssid")
    public boolean ssid ;
    @XStreamAlias("is_swipe")
    public String swipe ;
    @XStreamAlias("is_bottom_menu")
    public boolean bottomMenu;
    /**
     * Tab bar and left menu items, loaded by NavLayoutLoader. applyMainUrlItem and the two removal
     * methods edit these lists in place.
     */
    @XStreamOmitField
    public NavLayoutConfig layoutConfig;

    @XStreamAlias("is_left_menu")
    public boolean leftMenu;
    @XStreamAlias("is_left_menu_top_image")
    public boolean leftMenuTopImage;
    @XStreamAlias("left_menu_type")
    public String leftMenuType;

    @XStreamAlias("enterType")
    public String enterType;

    @XStreamAlias("LeftBGImage")
    public String leftBgImage;
    @XStreamAlias("LeftBtn")
    public String leftButton;
    @XStreamAlias("RightBtn")
    public String rightButton;
    @XStreamAlias("NavBarLeftBtnFunction")
    public String navBarLeftBtnFunction;
    @XStreamAlias("isFloatBt")
    public boolean floatButton;
    @XStreamAlias("floatBtLocation")
    public String floatButtonLocation;
    @XStreamAlias("isOpenStep")
    public boolean stepOpen;
    @XStreamAlias("isOpenStatistics")
    public boolean statisticsOpen;
    @XStreamAlias("openRememberWindow")
    public boolean openRememberWindow;
    @XStreamAlias("isOpenADfilter")
    public boolean adFilterOpen;
    @XStreamAlias("isShareInstall")
    public boolean shareInstall;

    @XStreamAlias("NavigationBarColor")
    public String navigationBarColor;
    @XStreamAlias("NavigationBarButtonColor")
    public int navigationBarButtonColor;
    @XStreamAlias("loadType")
    public String loadType;
    @XStreamAlias("loadingTime_70")
    public String loadingTime70;
    @XStreamAlias("loadingTime_100")
    public String loadingTime100;
    @XStreamAlias("StatusBarColor")
    public String statusBarColor;
    @XStreamAlias("stateBarTextColor")
    public int stateBarTextColor;
    @XStreamAlias("CustomUA")
    public String customUA;

    @XStreamAlias("api_adve")
    public String apiAdve;
    @XStreamAlias("api_updata")
    public String apiUpdate;
    @XStreamAlias("api_updata2")
    public String apiUpdate2;
    @XStreamAlias("inid")
    public String initId;
    @XStreamAlias("IsAutoClearCache")
    public boolean autoClearCache;
    @XStreamAlias("CacheTime")
    public String cacheTime;
    /**
     * Set only by parseCacheTime: the parsed CacheTime when it is positive and clearCache is on,
     * otherwise -1.
     */
    @XStreamOmitField
    public long cacheTimeMillis;
    /**
     * 100 unless the XML supplies a value.
     */
    @XStreamAlias("CacheLimitSize")
    public int cacheLimitSize=100;
    @XStreamAlias("IsBrightness")
    public boolean brightness;
    /**
     * Set again by each init call, so loadReplaceConfig and initNativeMatchUrls use the context
     * passed to the latest init.
     */
    @XStreamOmitField
    private Context context;

    /**
     * Loads the nav/tab layout once at construction. applyMainUrlItem and checkLeftMenuItems later
     * dereference layoutConfig; for an XStream-built config, init() does this load instead.
     */
    private AppConfig(Context context) {
        this.context = context;
        this.layoutConfig = NavLayoutLoader.load(context);
    }

    public void setPlaceholder(String placeholder) {
    }


    @XStreamOmitField
    public Map<Integer, Integer> integerMap;

    @XStreamAlias("mainUrl")
    public String mainUrl;
    // match url -> native page type (1 main, 2 list, 3 member)
    @XStreamOmitField
    public Map<String, Integer> nativeMatchUrlMap;

    @XStreamAlias("jsButtonMethod")
    public String jsButtonMethod;

    /**
     * Maps a button code string such as "7" to a drawable id. It is rebuilt by initIconMap on each
     * init.
     */
    @XStreamOmitField
    public Map<String, Integer> iconMap;

    @XStreamAlias("isNoNetworkToReplace")
    public boolean noNetworkToReplace;
    /**
     * Lazily filled cache for getDbEntries, and null until the first successful query.
     */
    @XStreamOmitField
    public  List<PageRecord> dbEntries;


    @XStreamAlias("isOpenTxAd")
    public boolean txAdOpen;
    @XStreamAlias("isOpenCsjAd")
    public boolean csjAdOpen;
    @XStreamAlias("isOpenHXad")
    public boolean hxAdOpen;
    @XStreamAlias("csjSplashAd")
    public boolean csjSplashAd;
    @XStreamAlias("txSplashAd")
    public boolean txSplashAd;
    @XStreamAlias("hxSplashAd")
    public boolean hxSplashAd;

    @XStreamAlias("notNetAdName")
    public String notNetAdName;
    @XStreamAlias("isNotNetAd")
    public boolean notNetAd;
    @XStreamAlias("is_adve")
    public boolean adve;
    @XStreamAlias("adveType")
    public String adveType;

    @XStreamAlias("isTodayOpenNumber")
    public boolean todayOpenNumberFlag;
    @XStreamAlias("todayOpenNumber")
    public int todayOpenNumber;
    @XStreamAlias("isOpenProjection")
    public boolean projectionOpen;

    @XStreamAlias("isGuideEvery")
    public boolean guideEvery;

    @XStreamOmitField
    public ArrayList<String> stringList;


    @XStreamOmitField
    public String currentPage;
    @XStreamAlias("apiNewWind")
    public boolean apiNewWindow;
    @XStreamAlias("qrCallbackType")
    public String qrCallbackType;
    @XStreamAlias("isOpenSeepchRecog")
    public boolean speechRecognitionOpen;
    @XStreamAlias("isOpenMic")
    public boolean micOpen;
    @XStreamAlias("isTTSvoice")
    public boolean ttsVoice;
    @XStreamAlias("wx_mch_id")
    public String wxMchId;
    @XStreamAlias("wx_mch_key")
    public String wxMchKey;
    @XStreamAlias("wx_pay_notif_url")
    public String wxPayNotifUrl;

    /**
     * Starts as an empty string, not null, so readers can call string methods before setCurrentUrl
     * is ever used.
     */
    @XStreamOmitField
    public String currentUrl="";
    /**
     * Colour int parsed from statusBarColor in applyColors.
     */
    @XStreamOmitField
    public int statusBarColorInt;
    /**
     * Drawable id found by name from leftBgImage in applyColors.
     */
    @XStreamOmitField
    public int leftBgImageId;
    @XStreamAlias("AboutSlideLength")
    public int aboutSlideLength;

    @XStreamAlias("isPushToAudio")
    public boolean pushToAudio;
     @XStreamAlias("hbMark")
    public String hbMark;
     @XStreamAlias("isJsScreenshot")
    public boolean jsScreenshot;
    @XStreamAlias("everyPrivacyStatement")
    public boolean everyPrivacyStatement;
    @XStreamAlias("splashType")
    public int splashType;


    @XStreamAlias("splashAnimator")
    public int splashAnimator;
    @XStreamAlias("interceptVideo")
    public boolean interceptVideo;
    @XStreamAlias("isLongClick")
    public boolean longClick;
    @XStreamAlias("longClickSaveImage")
    public boolean longClickSaveImage;
    @XStreamAlias("longClickCopyImageUrl")
    public boolean longClickCopyImageUrl;
    @XStreamAlias("longClickCopyUrl")
    public boolean longClickCopyUrl;
    @XStreamAlias("back_key_func")
    public  int backKeyFunc;

    @XStreamAlias("jsControlRefresh")
    public boolean jsControlRefresh;
    @XStreamAlias("jsAudioSwitch")
    public boolean jsAudioSwitch;
    @XStreamAlias("jsDownloadFile")
    public boolean jsDownloadFile;
    @XStreamAlias("jsOpenXCX")
    public boolean jsOpenXcx;
    @XStreamOmitField
    public String pushAlias;
    @XStreamAlias("x5InstallFinishDialog")
    public boolean x5InstallFinishDialog;
    @XStreamAlias("is_timeout")
    public boolean timeout;

    @XStreamAlias("isFree")
    public boolean free;
    @XStreamAlias("isAliBC")
    public boolean aliBc;
    @XStreamAlias("isNetMethod")
    public boolean netMethod;
    @XStreamAlias("isOpenSSLCheck")
    public boolean sslCheckOpen;
    @XStreamAlias("NavBarAlpha")
    public String navBarAlpha;
    @XStreamOmitField
    public String navBarAlphaValue;
    @XStreamAlias("is_clear_cache")
    public boolean clearCache;

    @XStreamAlias("isAudioSwitch")
    public boolean audioSwitch;
    @XStreamAlias("NavBarRightBtnFunction")
    public String navBarRightBtnFunction;
    @XStreamAlias("is_portrait")
    public boolean portrait;

    @XStreamAlias("userAgentType")
    public String userAgentType;
    @XStreamAlias("splashWaitTime")
    public int splashWaitTime;
    @XStreamAlias("webType")
    public String webType;

    @XStreamAlias("controlHidenNavBar")
    public String controlHidenNavBar;
    @XStreamAlias("SlideHideNavWithTabLayout")
    public boolean slideHideNavWithTabLayout;
    @XStreamAlias("notification_icon")
    public String notificationIcon;
    @XStreamAlias("nav_back_icon")
    public String navBackIcon;
    @XStreamAlias("is_share")
    public boolean share;
    @XStreamAlias("isShareByPlatform")
    public boolean shareByPlatform;
    @XStreamAlias("jsCallNativeNav")
    public boolean jsCallNativeNav;

    @XStreamAlias("navBackgroundImage")
    public String navBackgroundImage;
    @XStreamAlias("navBackgroundType")
    public int navBackgroundType;
    @XStreamAlias("NavBarLineColor")
    public String navBarLineColor;

    @XStreamAlias("is_left_menu_top_image_circle")
    public boolean leftMenuTopImageCircle;

    @XStreamAlias("splashImageScaleType")
    public int splashImageScaleType;


    @XStreamAlias("permissionPattern")
    public int permissionPattern;

    @XStreamAlias("isReadContacts")
    public boolean readContacts;
    @XStreamAlias("isReadPhone")
    public boolean readPhone;
    @XStreamAlias("isReadResource")
    public boolean readResource;


    @XStreamAlias("isBaiduAIText")
    public boolean isBaiduAIText;


    @XStreamAlias("isAutomaticLogin")
    public boolean isAutomaticLogin;

    @XStreamAlias("isFinger")
    public boolean isFinger;
    @XStreamAlias("isFaceLiveness")
    public boolean isFaceLiveness;

    @XStreamAlias("is_guid_images")
    public boolean guideImagesEnabled;
    @XStreamAlias("guide_images")
    public GuideImages guideImages;

    @XStreamAlias("isOpenZb")
    public boolean isOpenZb;
    @XStreamAlias("keyListen")
    public boolean keyListen;
    @XStreamAlias("isOpenSplash")
    public boolean isOpenSplash;


    @XStreamOmitField
    public String title;
    @XStreamAlias("isOpenPrivacyStatement")
    public boolean isOpenPrivacyStatement ;
    @XStreamAlias("isCheckAppInstall")
    public boolean checkAppInstall;
    @XStreamAlias("downloadOpenFileDialog")
    public boolean downloadOpenFileDialog;
    @XStreamAlias("appoint_browser")
    public String appoint_browser;


    /**
     * Set only when nav is true. Otherwise it keeps its earlier value, which is 0 on a fresh
     * object.
     */
    @XStreamOmitField
    public int navColorValue;
    @XStreamOmitField
    public int navTextColorValue;


    @XStreamAlias("is_imei")
    public boolean is_imei;


    @XStreamAlias("selectOpenAdlink")
    public String selectOpenAdLink;
    @XStreamAlias("mtaSwitch")
    public boolean mtaSwitch;
    @XStreamAlias("mtjSwitch")
    public boolean mtjSwitch;

    @XStreamAlias("title_text_size")
    public String title_text_size;
    @XStreamAlias("start_page_time")
    public String start_page_time;

    @XStreamAlias("file_upload_type")
    public int fileUploadType;
    @XStreamAlias("isSelectFolder")
    public boolean selectFolder;
    @XStreamAlias("upload_image_compress")
    public boolean uploadImageCompress;
    @XStreamAlias("upload_image_compress_quality")
    public int uploadImageCompressQuality;


    @XStreamOmitField
    public UiStyleConfig uiStyle;

    /**
     * Order matters here. uiStyle and layoutConfig are loaded first because applyMainUrlItem and
     * checkLeftMenuItems read layoutConfig. The steps after that each set their own derived
     * fields. The method returns this so a caller can chain it after getInstance.
     */
    public AppConfig init(Context context) {
        this.context = context;
        if (instance == null)
            new Throwable("先调用getInstance()方法");

        if (uiStyle==null){
            uiStyle= ThemeConfigLoader.load(context);
        }
        // An XStream-built config has no layoutConfig yet; it is loaded once, like uiStyle.
        if (layoutConfig==null){
            layoutConfig= NavLayoutLoader.load(context);
        }
        applyMainUrlItem(context);
        checkLeftMenuItems(context);


        // pushToAudio is computed here and overwrites any value from the XML. It is true only when
        // ttsVoice is on and both the secret id and secret key string resources are non-empty; any
        // other combination gives false.
        if (ttsVoice) {
            if (!TextUtils.isEmpty(context.getString(R.string.tx_tts_secret_id)) && !TextUtils.isEmpty(context.getString(R.string.tx_tts_secret_key))) {
                pushToAudio = true;
            } else {
                pushToAudio = false;
            }
        } else {
            pushToAudio = false;
        }

        // Both alpha values are parsed again on each call, from the raw strings that came from the
        // XML.
        navBarAlphaValue = PrefUtils.parseAlpha(navBarAlpha);
        tabBarAlphaValue = PrefUtils.parseAlpha(tabBarAlpha);
        // Runs after the layout steps and before initIconMap. Colour parsing uses
        // Color.parseColor, which accepts forms such as "#RRGGBB" or a named colour.
        applyColors(context);


        // The remaining three steps do not depend on each other's results.
        initIconMap();
        parseCacheTime();
        // Writes a static in GlobalState, so every init call refreshes that shared value from
        // preferences.
        loadReplaceConfig();

        // shareInstall can only be switched off here, never on. If either the app key or the
        // scheme resource is empty, a true value from the XML becomes false.
        if (TextUtils.isEmpty(context.getResources().getString(R.string.shareinstall_appkey)) || TextUtils.isEmpty(context.getResources().getString(R.string.shareinstall_scheme))) {
            shareInstall = false;
        }
        return this;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getStringList() {
        return stringList;
    }
    /**
     * Returns the cached list when it exists. Otherwise it queries through
     * MainApplication.pageRecordDao. If the query throws, it returns null and leaves the cache
     * null, so the next call queries again; a null result from queryAll is also queried again
     * later.
     */
    public List<PageRecord> getDbEntries() {

        if (dbEntries!=null){
            return dbEntries;
        }
        try {
            dbEntries = MainApplication.pageRecordDao.queryAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return dbEntries ;
    }


    /**
     * navColor and navTextColor are parsed only when nav is true. statusBarColor is parsed on
     * every call. The left background image is resolved by its resource name rather than read as a
     * number.
     */
    private void applyColors(Context context) {
        if (nav) {
            navColorValue = Color.parseColor(navColor);
            navTextColorValue = Color.parseColor(navTextColor);
        }
        statusBarColorInt=Color.parseColor(statusBarColor);
        leftBgImageId = ResourceUtils.getDrawableId(context, leftBgImage);
    }

    /**
     * Reads the "replace" preference and parses it into GlobalState.replaceConfig. On a
     * JsonSyntaxException the assignment is skipped, so GlobalState keeps whatever value it held
     * before.
     */
    private void loadReplaceConfig() {
        String replaceConfig = PrefUtils.getString(context, "replace");
        try {
            GlobalState.replaceConfig = ConfigJsonParser.parse(replaceConfig);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keys are the three match-url string resources, mapped to page types 1, 2 and 3. If two
     * resources hold the same text, the later put wins: equal main and list urls leave only type 2
     * for that key.
     */
    private void initNativeMatchUrls(){
        nativeMatchUrlMap= new HashMap<>();
        nativeMatchUrlMap.put(context.getString( R.string.nativeMainMatchUrl),1);
        nativeMatchUrlMap.put(context.getString( R.string.nativeListMatchUrl),2);
        nativeMatchUrlMap.put(context.getString( R.string.nativeMemberMatchUrl),3);

    }
    /**
     * Keys are string codes, not ints. Codes "6", "15" and "16" all map to the back icon. A code
     * that is not listed gets null from iconMap.get.
     */
    private void initIconMap() {
        iconMap = new HashMap<>();
        iconMap.put("0", R.drawable.js_share);
        iconMap.put("1", R.drawable.js_qr);
        iconMap.put("2", R.drawable.js_about);
        iconMap.put("3", R.drawable.js_clear);
        iconMap.put("4", R.drawable.js_link);
        iconMap.put("5", R.drawable.js_go);
        iconMap.put("6", R.drawable.js_back);
        iconMap.put("15", R.drawable.js_back);
        iconMap.put("16", R.drawable.js_back);
        iconMap.put("7", R.drawable.js_refresh);
        iconMap.put("8", R.drawable.js_close);
        iconMap.put("9", R.drawable.js_slide);
    }



    private void applyMainUrlItem(Context context) {
        // The match map must exist before the single-item branch reads it. Invalid tab items are
        // removed before the emptiness test, so a bottom menu whose items were all invalid also
        // falls into the single-item branch.
        initNativeMatchUrls();
        removeInvalidNavItems();
        // without a usable bottom menu, a single item pointing at the main url is used
        if (!bottomMenu||(bottomMenu&&layoutConfig!=null&&layoutConfig.getTabBar().getItems().isEmpty())){
            // init() has loaded layoutConfig when it was null, so it is set in the "!bottomMenu"
            // branch too.
            layoutConfig.getTabBar().setSelectedIndex(0);
            // A fresh list of one item replaces the tab bar items, with index 0 selected to match.
            List<LayoutItem> items = new ArrayList<>();
            LayoutItem item = new LayoutItem();
            // The native type is set only when mainUrl equals one of the match-url resources
            // exactly. For example, a mainUrl equal to nativeListMatchUrl gives item type 2; any
            // other url leaves the item's default type.
            if (nativeMatchUrlMap.containsKey(mainUrl)) {
                item.setNativeType(nativeMatchUrlMap.get(mainUrl));
            }
            item.setUrl(mainUrl);
            item.setLabel("");
            items.add(item);
            item.setSelected(true);

            this.layoutConfig.getTabBar().setItems(items);
            // Cleared so that later readers see no bottom menu, even though the XML asked for one
            // whose items were all dropped.
            bottomMenu =false;
        }
        else if (bottomMenu){
            // Reached when bottomMenu is true but layoutConfig is null. The method then returns
            // with nothing changed.
            if (layoutConfig==null||layoutConfig.getTabBar().getItems().isEmpty()){
                return;
            }
            int currentPosition = layoutConfig.getTabBar().getSelectedIndex();
            LayoutItem item;
            // An out-of-range saved index is reset. For example, index 3 with two items resets the
            // index to 0 and edits item 0; index 1 with two items edits item 1.
            if (currentPosition> layoutConfig.getTabBar().getItems().size()-1){
                layoutConfig.getTabBar().setSelectedIndex(0);
                item = layoutConfig.getTabBar().getItems().get(0);
            }else {
                item   = layoutConfig.getTabBar().getItems().get(currentPosition);
            }
            // The selected tab's own url is replaced by mainUrl, so the main url always opens in
            // whichever tab starts selected.
            item.setUrl(mainUrl);
        }
    }
    /**
     * Drops tab items with no url and no action, no title, or no icon. The loop runs from the
     * end, so a removal never shifts an item that is still to be examined.
     */
    private void removeInvalidNavItems() {
        // Runs only when the bottom menu is on and has items; otherwise the list is left as
        // loaded.
        if (bottomMenu && layoutConfig != null && !layoutConfig.getTabBar().getItems().isEmpty()) {
            List<LayoutItem> items = layoutConfig.getTabBar().getItems();
            for (int i = items.size() - 1; i >= 0; i--) {
                LayoutItem item = items.get(i);
                // Checks run in order and the first failing one removes the item. For example, an
                // item with url "a", title "Home" and an empty icon passes the first two checks
                // and is removed by the icon check.
                if (TextUtils.isEmpty(item.getUrl()) && TextUtils.isEmpty(item.getAction())) {
                    layoutConfig.getTabBar().getItems().remove(i);
                } else if (TextUtils.isEmpty(item.getTitle())) {
                    layoutConfig.getTabBar().getItems().remove(i);
                } else {
                    if (TextUtils.isEmpty(item.getIcon())) {
                        layoutConfig.getTabBar().getItems().remove(i);
                    }
                }
            }
        }
    }
    /**
     * The left menu is disabled when it has no valid items. That check reads layoutConfig, which
     * init() has loaded when it was null.
     */
    private void checkLeftMenuItems(Context context) {
        // Pruning runs first, so a left menu whose items are all invalid ends up empty and gets
        // disabled.
        removeInvalidLeftMenuItems();
        // This only ever turns leftMenu off; a menu disabled in the XML stays off even when it has
        // items.
        if (layoutConfig.getLeftMenu().getItems().isEmpty()){
            leftMenu=false;
        }
    }
    /**
     * Same rules as for tab items, but using the menu action and menu title. It also runs from the
     * end, so every item is examined.
     */
    private void removeInvalidLeftMenuItems() {
        // Runs only when the left menu is enabled and has items.
        if (leftMenu && layoutConfig!= null && !layoutConfig.getLeftMenu().getItems().isEmpty()) {
            List<LayoutItem> items = layoutConfig.getLeftMenu().getItems();
            for (int i = items.size() - 1; i >= 0; i--) {
                LayoutItem item = items.get(i);
                // An item needs a url or a menu action, and also a menu title. For example, url ""
                // with menu action "x" and menu title "Me" is kept, while the same item with an
                // empty menu title is removed. The icon is not checked here.
                if (TextUtils.isEmpty(item.getUrl())&& TextUtils.isEmpty(item.getMenuAction())) {
                    layoutConfig.getLeftMenu().getItems().remove(i);
                } else {
                    if (TextUtils.isEmpty(item.getMenuTitle())) {
                        layoutConfig.getLeftMenu().getItems().remove(i);
                    }
                }
            }
        }
    }
    /**
     * The result depends on clearCache, not autoClearCache. With clearCache on, "30" gives 30 and
     * "0" gives -1. "abc" or a null cacheTime makes Long.parseLong throw NumberFormatException,
     * which is caught, so the value stays -1. With clearCache off, the result is always -1.
     */
    private void parseCacheTime() {
        if (clearCache) {
            long parsedCacheTime = -1L;
            try {
                parsedCacheTime = Long.parseLong(cacheTime);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (parsedCacheTime > 0) {
                this.cacheTimeMillis=parsedCacheTime;
            } else {
                this.cacheTimeMillis=-1L;
            }
        } else {
            this.cacheTimeMillis = -1L;
        }
    }
}
