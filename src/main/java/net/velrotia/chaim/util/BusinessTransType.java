package net.velrotia.chaim.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Platform-level IM accounts (id to name) whose messages are marked read at once and whose
 * conversations are left out of the Chat and Notice lists. None is registered by default.
 */
public class BusinessTransType {

    public static Map<String, String> businessTransMap = new HashMap<String, String>();
}
