/*
 * Gson target for publicUserInfo answers: entries of four string fields.
 */
package flipboard.model.flapresponse;

import java.util.List;

public class UserInfoResponse {
    public List<UserInfo> items;

    public static class UserInfo {
        public String userid, name, avatar, sectionLink;
    }
}
