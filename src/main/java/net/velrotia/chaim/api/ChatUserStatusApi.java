package net.velrotia.chaim.api;

import okhttp3.RequestBody;

import net.velrotia.chaim.vo.ChatUserStatusVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Online state of IM users, body {"userList":[ids]}. The path starts at the host root, so it is
 * the same request on Url.BASE_URL (ChatFragment) and on the ChaimHttpConfig base (MyChatActivity).
 */
public interface ChatUserStatusApi {

    @POST("/api/im/v1/QueryUserStatus")
    Call<ChatUserStatusVO> getUserStatus(@Body RequestBody requestBody);
}
