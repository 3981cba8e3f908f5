package zzb.ryd.zzbdrectrent.mine.entity;

/**
 * Header of the user center: headshot URL, name and role.
 */
public class PersonalHeaderDataBean {

    private String imgUrl;
    private String name;
    private String role;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
