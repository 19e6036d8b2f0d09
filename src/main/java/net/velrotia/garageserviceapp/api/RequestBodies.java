/*
 * Builds OkHttp JSON request bodies for paged list queries. Each builder puts pageNumber and
 * status into a HashMap and adds each optional filter only when it is set. It then hands the map
 * to toJsonBody, which serialises it with Gson. Dates equal to 0 and strings that are null or
 * empty are left out, so those keys are absent rather than sent as blanks.
 */
package net.velrotia.garageserviceapp.api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * POST/PUT请求方式的RequestBody创建工具类.
 *
 */
public class RequestBodies {

    /**
     * Creates a new Gson on each call and labels the body as UTF-8 JSON. For example,
     * buildPageBody(2, "1") yields {"pageNumber":2,"status":"1"}, though HashMap does not fix the
     * key order.
     */
    public static RequestBody toJsonBody(Object object) {
        return RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(object));
    }

    /**
     * Sends each optional argument under a key of the same name. For example, startDate 0, endDate
     * 1700, memberId "" and searchKey "abc" add only endDate and searchKey beside pageNumber and
     * status.
     */
    public static RequestBody buildFilteredPageBody(int pageNumber, String statuses,
                                                    long startDate, long endDate, String memberId,
                                                    String searchKey,String vehicleInfo,String treePath, String stationUserId) {
        Map requestMap = new HashMap<>();
        requestMap.put("pageNumber", pageNumber);
        requestMap.put("status", statuses);

        // Zero serves as "no date", so a timestamp of exactly 0 can never be sent.
        if (startDate != 0) {
            requestMap.put("startDate", startDate);
        }

        if (endDate != 0) {
            requestMap.put("endDate", endDate);
        }

        // TextUtils.isEmpty treats null and "" alike, so both omit the key.
        if (!TextUtils.isEmpty(memberId)) {
            requestMap.put("memberId", memberId);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            requestMap.put("searchKey", searchKey);
        }

        if (!TextUtils.isEmpty(vehicleInfo)) {
            requestMap.put("vehicleInfo", vehicleInfo);
        }
        if (!TextUtils.isEmpty(treePath)) {
            requestMap.put("treePath", treePath);
        }

        if (!TextUtils.isEmpty(stationUserId)) {
            requestMap.put("stationUserId", stationUserId);
        }
        return toJsonBody(requestMap);
    }

    /**
     * Unlike buildFilteredPageBody, this method sends the memberId argument under the key
     * vehicleSearch and adds paymentMethod; it has no vehicleInfo or treePath.
     */
    public static RequestBody buildVehiclePageBody(int pageNumber, String applyStatus,
                                                   long startDate, long endDate, String memberId,
                                                   String searchKey,String paymentMethod, String stationUserId) {
        Map requestMap = new HashMap<>();
        requestMap.put("pageNumber", pageNumber);
        requestMap.put("status", applyStatus);

        if (startDate != 0) {
            requestMap.put("startDate", startDate);
        }

        if (endDate != 0) {
            requestMap.put("endDate", endDate);
        }

        if (!TextUtils.isEmpty(memberId)) {
            requestMap.put("vehicleSearch", memberId);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            requestMap.put("searchKey", searchKey);
        }

        if (!TextUtils.isEmpty(paymentMethod)) {
            requestMap.put("paymentMethod", paymentMethod);
        }

        if (!TextUtils.isEmpty(stationUserId)) {
            requestMap.put("stationUserId", stationUserId);
        }
        return toJsonBody(requestMap);
    }

    /**
     * Sends memberId as vehicleSearch and searchKey as sn, with no stationUserId.
     */
    public static RequestBody buildVehicleSnPageBody(int pageNumber, String applyStatus,
                                                   long startDate, long endDate, String memberId,
                                                   String searchKey) {
        Map requestMap = new HashMap<>();
        requestMap.put("pageNumber", pageNumber);
        requestMap.put("status", applyStatus);

        if (startDate != 0) {
            requestMap.put("startDate", startDate);
        }

        if (endDate != 0) {
            requestMap.put("endDate", endDate);
        }

        if (!TextUtils.isEmpty(memberId)) {
            requestMap.put("vehicleSearch", memberId);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            requestMap.put("sn", searchKey);
        }
        return toJsonBody(requestMap);
    }

    /**
     * Uses the same keys and conditions as buildVehicleSnPageBody, so equal arguments give equal
     * JSON.
     */
    public static RequestBody buildVehicleSnPageBodyAlt(int pageNumber, String applyStatus,
                                                        long startDate, long endDate, String memberId,
                                                        String searchKey) {
        Map requestMap = new HashMap<>();
        requestMap.put("pageNumber", pageNumber);
        requestMap.put("status", applyStatus);

        if (startDate != 0) {
            requestMap.put("startDate", startDate);
        }

        if (endDate != 0) {
            requestMap.put("endDate", endDate);
        }

        if (!TextUtils.isEmpty(memberId)) {
            requestMap.put("vehicleSearch", memberId);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            requestMap.put("sn", searchKey);
        }
        return toJsonBody(requestMap);
    }

    /**
     * The searchKeyword argument goes under the status key, and no other filters are added.
     */
    public static RequestBody buildPageBody(int pageNumber, String searchKeyword) {
        Map requestMap = new HashMap<>();
        requestMap.put("pageNumber", pageNumber);
        requestMap.put("status", searchKeyword);
        return toJsonBody(requestMap);
    }

}
