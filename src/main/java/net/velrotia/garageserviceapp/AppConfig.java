package net.velrotia.garageserviceapp;

/**
 * app的一些配置信息.
 */
public final class AppConfig {

    //腾讯Im Sdk AppId
    public static final Integer imAppId = 1400064104;

}
