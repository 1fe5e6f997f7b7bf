/*
 * Static helpers that read the device's connectivity state through ConnectivityManager and
 * TelephonyManager and turn it into small integer codes or names. getNetworkTypeName builds on
 * getNetworkType, which builds on getActiveNetworkInfo. getNetworkClass uses its own local
 * numbering, so its results must not be compared with the NETWORK_ constants. Other helpers test
 * whether a string looks like an http or https URL, switch Wi-Fi, and set a process-wide default
 * socket factory for HttpsURLConnection. Besides the compiled URL pattern, the only static state
 * is the cached socket factory, which is created on first use.
 */
package com.selviro.brocast.upgrade.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class NetworkUtils {

    /**
     * The constructor throws, so no instance can be created, even by reflection.
     */
    private NetworkUtils() {
        throw new UnsupportedOperationException("u can't instance me...");
    }

    /**
     * Codes returned by getNetworkType: -1 when there is no usable active network, 1 for Wi-Fi, 2
     * to 4 for mobile generations, and 5 when the type cannot be classified.
     */
    public static final int NETWORK_NO = -1;

    public static final int NETWORK_WIFI = 1;

    public static final int NETWORK_2G = 2;

    public static final int NETWORK_3G = 3;

    public static final int NETWORK_4G = 4;

    public static final int NETWORK_UNKNOWN = 5;

    /**
     * Returns TelephonyManager.getNetworkOperator (the MCC+MNC digits) only when the SIM reports
     * SIM_STATE_READY. A null context, a missing telephony service or any other SIM state gives an
     * empty string.
     */
    public String getOperatorName(Context context) {
        String operatorName = "";
        if (context == null) {
            return operatorName;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
            operatorName = tm.getNetworkOperator();
        }
        return operatorName;
    }

    /**
     * The context must be non-null. A null result means there is no active network, which
     * getNetworkType treats as NETWORK_NO.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * Returns true if any network is connected. A null context, a missing service or an exception
     * while querying all give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;
        if (context == null) {
            return result;
        }
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conn != null) {
                // Before API 21 getAllNetworks does not exist, so only the Wi-Fi and mobile slots
                // are checked. From 21 on, every network the system tracks is scanned, whatever
                // its transport.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                    NetworkInfo nwInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo nwInfo2 = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    if (nwInfo != null && nwInfo.isConnected()) {
                        result = true;
                    }
                    if (nwInfo2 != null && nwInfo2.isConnected()) {
                        result = true;
                    }
                } else {
                    // Stops at the first connected network, so the order of the array does not
                    // affect the result.
                    Network[] networks = conn.getAllNetworks();
                    if (networks != null && networks.length > 0) {
                        for (int i = 0; i < networks.length; i++) {
                            NetworkInfo nwInfo = conn.getNetworkInfo(networks[i]);
                            if (nwInfo != null && nwInfo.isConnected()) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Maps the active network to one of the NETWORK_ codes. For example, TYPE_MOBILE with subtype
     * LTE gives 4, and TYPE_WIFI gives 1 whatever its subtype.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A null or unavailable active network gives NETWORK_NO. An available network of any other
        // type, such as Ethernet, falls through to NETWORK_UNKNOWN at the end.
        if (info != null && info.isAvailable()) {

            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {

                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    // IWLAN is grouped with LTE as 4G.
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                        return NETWORK_4G;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NETWORK_2G;
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        return NETWORK_2G;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        return NETWORK_3G;

                    default:
                        // Unknown subtypes count as 3G when the subtype name is a known 3G standard
                        String subTypeName = info.getSubtypeName();
                        // The names are compared case-insensitively, so a reported name like
                        // "wcdma" also yields NETWORK_3G; any other name yields NETWORK_UNKNOWN.
                        String tdScdmaName = "TD-SCDMA";
                        String wcdmaName = "WCDMA";
                        String cdma2000Name = "CDMA2000";
                        if (subTypeName.equalsIgnoreCase(tdScdmaName)
                                || subTypeName.equalsIgnoreCase(wcdmaName)
                                || subTypeName.equalsIgnoreCase(cdma2000Name)) {
                            return NETWORK_3G;
                        } else {
                            return NETWORK_UNKNOWN;
                        }
                }
            }
        } else {
            return NETWORK_NO;
        }
        // Reached only for an available network that is neither Wi-Fi nor mobile.
        return NETWORK_UNKNOWN;

    }

    /**
     * Converts getNetworkType to a constant-style name. NETWORK_UNKNOWN and any unexpected code
     * both land in the default branch.
     */
    public static String getNetworkTypeName(Context context) {
        String networkTypeName;
        int networkType = getNetworkType(context);
        switch (networkType) {
            case NETWORK_WIFI:
                networkTypeName = "NETWORK_WIFI";
                break;
            case NETWORK_2G:
                networkTypeName = "NETWORK_2G";
                break;
            case NETWORK_3G:
                networkTypeName = "NETWORK_3G";
                break;
            case NETWORK_4G:
                networkTypeName = "NETWORK_4G";
                break;
            case NETWORK_NO:
                networkTypeName = "NETWORK_NO";
                break;
            default:
                networkTypeName = "NETWORK_UNKNOWN";
                break;
        }
        return networkTypeName;
    }

    /**
     * Classifies the active network with its own numbering: 0 unknown, 1 Wi-Fi, 2 for 2G, 3 for
     * 3G, 4 for 4G. There is no separate code for no network, so a missing active network also
     * returns 0.
     */
    public static int getNetworkClass(Context context) {
        int NETWORK_TYPE_UNKNOWN = 0;
        int NETWORK_TYPE_WIFI = NETWORK_TYPE_UNKNOWN + 1;
        int NETWORK_TYPE_2G = NETWORK_TYPE_WIFI + 1;
        int NETWORK_TYPE_3G = NETWORK_TYPE_2G + 1;
        int NETWORK_TYPE_4G = NETWORK_TYPE_3G + 1;
        int network = NETWORK_TYPE_UNKNOWN;
        if (context == null) {
            return network;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Both services must exist; otherwise the result stays 0.
        if (connectivityManager != null && telephonyManager != null) {
            NetworkInfo info = null;
            try {
                info = connectivityManager.getActiveNetworkInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (info == null) {
                network = NETWORK_TYPE_UNKNOWN;
            } else {
                try {
                    int type = info.getType();
                    int subtype = info.getSubtype();

                    // Branch order matters: Wi-Fi is tested first, then the listed 2G and 3G
                    // subtypes, and every remaining case becomes 4. The 2G and 3G tests look at
                    // the subtype alone, so they do not require TYPE_MOBILE.
                    if (type == ConnectivityManager.TYPE_WIFI) {
                        network = NETWORK_TYPE_WIFI;
                    } else if (type == ConnectivityManager.TYPE_MOBILE
                            && subtype == TelephonyManager.NETWORK_TYPE_UMTS
                            && !telephonyManager.isNetworkRoaming()) {
                        // A non-roaming UMTS connection gives 3 here; a roaming one reaches the
                        // later UMTS check and also gives 3.
                        network = NETWORK_TYPE_3G;
                    } else if (subtype == TelephonyManager.NETWORK_TYPE_GPRS
                            || subtype == TelephonyManager.NETWORK_TYPE_EDGE
                            || subtype == TelephonyManager.NETWORK_TYPE_CDMA) {
                        network = NETWORK_TYPE_2G;
                    } else if (subtype == TelephonyManager.NETWORK_TYPE_UMTS
                            || subtype == TelephonyManager.NETWORK_TYPE_EVDO_0
                            || subtype == TelephonyManager.NETWORK_TYPE_EVDO_A
                            || subtype == TelephonyManager.NETWORK_TYPE_EVDO_B
                            || subtype == TelephonyManager.NETWORK_TYPE_HSDPA
                            || subtype == TelephonyManager.NETWORK_TYPE_HSUPA
                            || subtype == TelephonyManager.NETWORK_TYPE_HSPA
                            || subtype == TelephonyManager.NETWORK_TYPE_HSPAP
                            || subtype == TelephonyManager.NETWORK_TYPE_EHRPD
                            || subtype == TelephonyManager.NETWORK_TYPE_TD_SCDMA) {
                        network = NETWORK_TYPE_3G;
                    } else {
                        // Anything left over is reported as 4. This includes LTE, and also an
                        // available Ethernet network, whose subtype matches none of the listed
                        // values.
                        network = NETWORK_TYPE_4G;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    // If reading the type, subtype or roaming flag throws, the network is also
                    // assumed to be 4G.
                    network = NETWORK_TYPE_4G;
                }
            }
        }

        return network;
    }

    public static boolean isUrl(String url) {
        return URL_PATTERN.matcher(url).matches();
    }

    /**
     * The context must be non-null and provide the Wi-Fi service. The boolean result of the
     * request is discarded.
     */
    public static void setWifiEnabled(Context context, boolean enabled) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(enabled);
    }

    //使用系统默认信任的证书
    private static SSLSocketFactory trustAllSocketFactory;

    /**
     * Builds a TLS SSLContext from the platform's default trust managers once, caches its socket
     * factory, and sets it as the default for every HttpsURLConnection created afterwards. If
     * construction throws, the field stays null, nothing is set, and the next call tries again.
     */
    public static void trustAllSsl() {
        if (null == trustAllSocketFactory) {
            try {
                // Use the platform's default trust managers to validate certificate chains
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                TrustManager[] trustManagers = tmf.getTrustManagers();
                SSLContext sc = SSLContext.getInstance("TLS");
                // No key managers are supplied, so no client certificate is presented; a null
                // SecureRandom selects the default one.
                sc.init(null, trustManagers, null);
                trustAllSocketFactory = sc.getSocketFactory();
            } catch (Throwable t) {
            }
        }


        // Runs on every call, so a repeated call reapplies the cached factory even if another
        // component replaced the default in between.
        if (null != trustAllSocketFactory) {
            HttpsURLConnection.setDefaultSSLSocketFactory(trustAllSocketFactory);
        }
    }

    //检测是否是网址的正则表达式
    private static Pattern URL_PATTERN = Pattern.compile("(http|https):\\/\\/([\\w.]+\\/?)\\S*");

}
