/*
 * Exposes AppConfig.imAppId as the int flag, which is fixed when the class initializes.
 */
package net.velrotia.garageserviceapp.constants;

import net.velrotia.garageserviceapp.AppConfig;

/**
 * app参数.
 */

public class AppFlags {
    public final static int flag = AppConfig.imAppId;
}
