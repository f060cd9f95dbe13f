/*
 * Reports facts about the running device: vendor ROM and brand checks, tablet size class, screen
 * and status bar sizes, app version data, and a hashed device identifier. The static initializer
 * runs once per class load and caches two lowercased system properties, miuiVersion and displayId.
 * It reads them from build.prop below Android O, otherwise through a reflective
 * SystemProperties.get call. The MIUI and Flyme checks only compare those cached strings, while
 * the other vendor checks read Build fields directly. getUniqueId chains getAndroidId,
 * getSerialNumber, getHardwareUuid, sha1Bytes and bytesToHex, and falls back to a random UUID when
 * that chain yields nothing.
 */
package com.belvetra.lib.tools;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class DeviceUtils {
    private static final String TAG = "DeviceHelper";

    /**
     * Null when the property is absent or both lookups fail; otherwise lowercased by
     * getSystemProperty, so comparisons must use lowercase literals.
     */
    private static String miuiVersion;

    private static final String MIUI_VERSION_PROP = "ro.miui.ui.version.name";

    /**
     * Memo flag for isTablet: once set, the first computed result is returned for the rest of the
     * process, even after configuration changes.
     */
    private static boolean tabletChecked = false;
    private static boolean isTablet = false;

    /**
     * Lowercased once at class load; the brand checks use contains, so any brand string holding
     * the mark matches, e.g. "honor" inside a longer brand name.
     */
    private static final String BRAND_LOWER = Build.BRAND.toLowerCase();

    private static final String FLYME_MARK = "flyme";

    /**
     * Lowercased like miuiVersion, which is why FLYME_MARK is lowercase.
     */
    private static String displayId;

    private static final String DISPLAY_ID_PROP = "ro.build.display.id";

    private static final String ZTE_C2016_MODEL = "zte c2016";

    private static final String ZUK_Z1_MODEL = "zuk z1";

    private static final String ESSENTIAL_MARK = "essential";

    /**
     * matchesBoard compares exactly and case-sensitively, hence both lower and upper case forms
     * are listed.
     */
    private static final String[] MEIZU_BOARDS = new String[]{"m9", "M9", "mx", "MX"};

    static {
        // Stays empty on Android O and above, so getSystemProperty then falls through to the
        // reflective lookup for every name.
        Properties properties = new Properties();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream is = null;
            try {
                File file = new File(Environment.getRootDirectory(), "build.prop");
                is = new FileInputStream(file);
                properties.load(is);
            } catch (Exception e) {
                // A read failure only logs; properties stays empty or partly loaded and
                // initialization continues.
                Logger.INSTANCE.e("read file error --->" + e.getMessage(), "VSPN");
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // If SystemProperties cannot be reached, neither field is assigned and both stay null, so
        // hasMiui and isFlyme return false.
        try {
            Method method = Class.forName("android.os.SystemProperties")
                    .getDeclaredMethod("get", String.class);
            // A value found in build.prop takes precedence over the SystemProperties value for the
            // same name.
            miuiVersion = getSystemProperty(properties, method, MIUI_VERSION_PROP);
            displayId = getSystemProperty(properties, method, DISPLAY_ID_PROP);
        } catch (Exception e) {
            Logger.INSTANCE.e("read SystemProperties error --->" + e.getMessage(), "VSPN");
        }
    }

    /**
     * Exact match against the cached lowercase value; a version string such as "v10" satisfies
     * none of the isMiuiV checks but still makes hasMiui true.
     */
    public static boolean isMiuiV5() {
        return "v5".equals(miuiVersion);
    }

    public static boolean isMiuiV6() {
        return "v6".equals(miuiVersion);
    }

    public static boolean isMiuiV7() {
        return "v7".equals(miuiVersion);
    }

    public static boolean isMiuiV8() {
        return "v8".equals(miuiVersion);
    }

    public static boolean isMiuiV9() {
        return "v9".equals(miuiVersion);
    }

    /**
     * True for any non-empty MIUI version, including ones no isMiuiV method covers.
     */
    public static boolean hasMiui() {
        return !TextUtils.isEmpty(miuiVersion);
    }

    public static boolean isFlyme() {
        return !TextUtils.isEmpty(displayId) && displayId.contains(FLYME_MARK);
    }

    public static boolean isEssential() {
        return BRAND_LOWER.contains(ESSENTIAL_MARK);
    }

    public static boolean isFlymeVersionSupported() {
        // No display id counts as supported; otherwise the first x.y.z number in it is compared
        // with 5.2.4.
        boolean allowDev = displayId == null || displayId.equals("");
        if (!allowDev) {
            // The last part matches all its digits, so for "5.2.10" the match is "5.2.10".
            Pattern p = Pattern.compile("(\\d+\\.){2}\\d+");
            Matcher m = p.matcher(displayId);
            if (m.find()) {
                String version = m.group();
                if (version == null || version.equals("")) {
                    allowDev = true;
                } else {
                    String versions[] = version.split("\\.");
                    if (versions.length != 3) {
                        allowDev = true;
                    } else if (Integer.valueOf(versions[0]) < 5) {
                        allowDev = false;
                    } else if (Integer.valueOf(versions[0]) > 5) {
                        allowDev = true;
                    } else if (Integer.valueOf(versions[1]) < 2) {
                        allowDev = false;
                    } else if (Integer.valueOf(versions[1]) > 2) {
                        allowDev = true;
                    } else if (Integer.valueOf(versions[2]) < 4) {
                        allowDev = false;
                    } else if (Integer.valueOf(versions[2]) >= 4) {
                        allowDev = true;
                    }
                }
            } else {
                // A display id with no x.y.z number is treated as supported.
                allowDev = true;
            }
        }

        // The version result only counts on a device that isMeizu accepts.
        return isMeizu() && allowDev;
    }

    public static boolean isXiaomi() {
        // Exact equality on the manufacturer, unlike the substring checks used on the brand.
        return android.os.Build.MANUFACTURER.toLowerCase().equals("xiaomi");
    }

    public static boolean isMeizu() {
        // Matches either a listed board name or a Flyme display id.
        return matchesBoard(MEIZU_BOARDS) || isFlyme();
    }

    public static boolean isOppo() {
        return BRAND_LOWER.contains("oppo");
    }

    public static boolean isVivo() {
        // A brand containing "bbk" is also reported as vivo.
        return BRAND_LOWER.contains("vivo") || BRAND_LOWER.contains("bbk");
    }

    public static boolean isZteC2016() {
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(ZTE_C2016_MODEL);
    }

    public static boolean isZukZ1() {
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(ZUK_Z1_MODEL);
    }

    public static boolean isHuaweiOrHonor() {
        return BRAND_LOWER.contains("huawei") || BRAND_LOWER.contains("honor");
    }

    /**
     * Build.BOARD: 当前手机主板名称
     *
     * @param boards 主板名称
     * @return 是否匹配其中之一
     */
    private static boolean matchesBoard(String[] boards) {
        // A null board matches nothing.
        String buildBoard = Build.BOARD;
        if (buildBoard == null) {
            return false;
        }
        for (String board : boards) {
            if (buildBoard.equals(board)) {
                return true;
            }
        }
        return false;
    }

    /**
     * check if it is an android pad.
     *
     * @param context context
     * @return {@code true}: yes<br> {@code false}: no
     */
    public static boolean isTabletDevice(Context context) {
        // Only the first call reads the configuration; later calls ignore their context.
        if (tabletChecked) {
            return isTablet;
        }
        isTablet = computeTabletLayout(context);
        tabletChecked = true;
        return isTablet;
    }

    private static boolean computeTabletLayout(Context context) {
        int sl = context.getResources().getConfiguration().screenLayout;
        // Keeps only the size bits, so LARGE and XLARGE layouts count as tablets and SMALL or
        // NORMAL do not.
        int screenSize = sl & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 字节数组转大写十六进制字符串
     *
     * @param data 数据
     * @return 结果
     */
    private static String bytesToHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF turns negative bytes into 0..255, e.g. -1 gives "ff"; single
            // digits get a leading zero, so 0x0A becomes "0A" and a 20-byte SHA-1 digest becomes
            // 40 characters.
            String hex = Integer.toHexString(data[i] & 0xFF);
            if (hex.length() == 1) {
                sb.append("0");
            }
            sb.append(hex);
        }
        return sb.toString().toUpperCase(Locale.CHINA);
    }

    /**
     * 通过 AppOpsManager.checkOp 检查操作是否允许
     *
     * @param context 上下文
     * @param op      操作码
     * @return 结果
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkOpAllowed(Context context, int op) {
        // Calls AppOpsManager.checkOp(op, uid, package) by reflection; a missing service, a
        // missing method, any thrown exception or a mode other than MODE_ALLOWED all yield false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return false;
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Class<?> appOpsClass = mAppOps.getClass();
            Method checkOpNoThrowMethod = appOpsClass.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            int mode = (Integer) checkOpNoThrowMethod.invoke(mAppOps, op, Binder.getCallingUid(),
                    context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取 ANDROID_ID
     *
     * @param context 上下文
     * @return string
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        try {
            // The platform may return null here; only an exception is turned into "".
            String id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            return id;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取设备唯一标识
     *
     * @param context 上下文
     * @return unique id
     */
    public static String getUniqueId(Context context) {
        StringBuilder info = new StringBuilder();
        String android_id = getAndroidId(context);
        String serialNumber = getSerialNumber();
        // getHardwareUuid returns "" on failure, never null, so replace is safe here.
        String uuid = getHardwareUuid().replace("-", "");

        // Empty parts are skipped, e.g. id "abc", serial "xyz" and uuid "u1" give "abc|xyz|u1",
        // which is then hashed to 40 uppercase hex characters.
        if (android_id != null && android_id.length() > 0) {
            info.append(android_id).append("|");
        }
        if (serialNumber != null && serialNumber.length() > 0) {
            info.append(serialNumber).append("|");
        }
        if (uuid != null && uuid.length() > 0) {
            info.append(uuid);
        }


        if (info.length() > 0) {
            try {
                byte[] bytes = sha1Bytes(info.toString());
                String unique_id = bytesToHex(bytes);
                // sha1Bytes returns an empty array on failure, which hexes to "" and sends control
                // to the random fallback.
                if (unique_id != null && unique_id.length() > 0) {
                    return unique_id;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The random fallback is not stored here, so each call that reaches it returns a different
        // id.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 根据 Build 信息生成 UUID
     *
     * @return string
     */
    private static String getHardwareUuid() {
        try {
            // Each Build field contributes the last digit of its length, e.g. a 7-character BOARD
            // adds "7"; the eight digits follow a fixed prefix.
            int mBoard = Build.BOARD.length() % 10;
            int mBrand = Build.BRAND.length() % 10;
            int mDevice = Build.DEVICE.length() % 10;
            int mHardware = Build.HARDWARE.length() % 10;
            int mId = Build.ID.length() % 10;
            int mModel = Build.MODEL.length() % 10;
            int mProduct = Build.PRODUCT.length() % 10;
            int mSerial = Build.SERIAL.length() % 10;

            String m_szLongID = "3883756"
                    + mBoard
                    + mBrand
                    + mDevice
                    + mHardware
                    + mId + mModel
                    + mProduct
                    + mSerial;

            final String m_szUniqueID = m_szLongID;
            // The prefixed string's hashCode becomes the high 64 bits and the serial's hashCode
            // the low 64 bits, both sign-extended from int; a null Build field throws and yields
            // "".
            return new UUID(m_szUniqueID.hashCode(), ((long) Build.SERIAL.hashCode())).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";

    }

    /**
     * sha1
     *
     * @param data data
     * @return byte[]
     */
    private static byte[] sha1Bytes(String data) {
        try {
            // Hashes the UTF-8 bytes; any failure returns an empty byte array rather than null.
            MessageDigest digester = MessageDigest.getInstance("SHA1");
            digester.reset();
            digester.update(data.getBytes("UTF-8"));
            return digester.digest();
        } catch (Exception e) {
        }

        return "".getBytes();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        try {
            // Returns "" without the READ_PHONE_STATE grant, and also when the telephony call
            // throws.
            if (!PermissionUtils.isGranted("android.permission.READ_PHONE_STATE")) {
                return "";
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
            return telephonyManager.getDeviceId();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * 获取指定卡槽的 IMEI
     *
     * @param context 上下文
     * @param slotId  卡槽
     * @return string
     */
    private static String getImeiBySlot(Context context, int slotId) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony == null) {
                return "";
            }
            Class<?> telephonyClass = telephony.getClass();
            // Looks up getImei(int) by reflection; a null service or any failure returns "".
            Method getImei = telephonyClass.getMethod("getImei", int.class);
            return (String) getImei.invoke(telephony, slotId);

        } catch (Exception e) {
        }
        return "";
    }

    @Nullable
    private static String getSystemProperty(Properties properties, Method method, String name) {
        // Checks the loaded build.prop values first, then the reflective SystemProperties call;
        // the result is lowercased and is null when neither source has the name.
        String prop = properties.getProperty(name);
        if (prop == null) {
            try {
                prop = (String) method.invoke(null, name);
            } catch (Exception e) {
            }
        }
        if (prop != null) {
            prop = prop.toLowerCase();
        }
        return prop;
    }

    /**
     * getSerialNumber
     *
     * @return serial
     */
    private static String getSerialNumber() {
        try {
            return android.os.Build.SERIAL;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * 获取屏幕高度
     *
     * @param context 上下文
     * @return int屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // Height in pixels of the default display, read through getMetrics.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取屏幕宽度
     *
     * @param context 上下文
     * @return int屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Returns 0 when no WindowManager is available.
        if (windowManager == null) return 0;
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取状态栏高度
     *
     * @param context 上下文
     * @return statusHeight
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the framework's status_bar_height dimension by name; an id of 0 means not
        // found, and the height stays 0.
        int statusBarHeightId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(statusBarHeightId);
        }
        return statusBarHeight;
    }

    /**
     * 获取版本号
     *
     * @param context 上下文
     * @return int
     */
    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        int versionCode = 0;
        try {
            // Reads this app's own package; on NameNotFoundException the code stays 0.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取版本名
     *
     * @param context 上下文
     * @return String
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;

        // Null on lookup failure, and also when the package declares no version name.
        String versionName = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 检查操作码 24 是否允许；KITKAT 以下读取应用 flag 0x8000000
     *
     * @param context 上下文
     * @return boolean
     */
    public static boolean isDebuggable(Context context) {
        boolean isDebuggable = false;
        // From KITKAT on, the result is whether app op 24 is allowed; below that, whether bit
        // 0x8000000 is set in the application flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            isDebuggable = checkOpAllowed(context, 24);
        } else {
            try {
                ApplicationInfo appinfo = context.getApplicationInfo();
                // All of the mask's bits must be set, e.g. flags 0x8000001 gives true and
                // 0x0000001 gives false.
                isDebuggable = (appinfo.flags & 0x8000000)
                        == 0x8000000;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return isDebuggable;
    }
}
