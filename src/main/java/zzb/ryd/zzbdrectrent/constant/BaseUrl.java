package zzb.ryd.zzbdrectrent.constant;

/**
 * Base URLs of the servers. All derive from the system property "zzb.server" (default
 * http://127.0.0.1:9300/). Not final: the host switcher on the login screen replaces them at run time.
 */
public class BaseUrl {
    public static final String SERVER_ROOT = root(System.getProperty("zzb.server", "http://127.0.0.1:9300/"));

    /** Default host: requests without a Domain-Name header, images and files. */
    public static String GDHOST = SERVER_ROOT + "cds/";
    /** Domain "login". */
    public static String LOGIN_BASE_UEL = SERVER_ROOT + "login/";
    /** Domain "crm". */
    public static String CRM_BASE_URL = SERVER_ROOT + "crm/";
    /** Domain "zzbcar". */
    public static String ZZ_BASE_URL = SERVER_ROOT + "zzbcar/";
    /** Domain "carservice". */
    public static String CARSERVICE_BASE_URL = SERVER_ROOT + "carservice/";
    /** H5 page of the car service system. */
    public static String BBZ_CARSERVICE_URL = SERVER_ROOT + "h5/carservice/";
    /** H5 page of the shopping mall system. */
    public static String BBZ_CAR_SHOPPINGMALL_URL = SERVER_ROOT + "h5/mall/";

    private static String root(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
