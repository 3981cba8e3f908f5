package zzb.ryd.zzbdrectrent.mine.entity;

/**
 * Body that changes the password of a user (type "DEFINED" = a password the user chose).
 */
public class ModifyPsdRequest {

    private String id;
    private String type;
    private String currentPassword;
    private String newPassword;

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
