package zzb.ryd.zzbdrectrent.customers.entity;

/**
 * A customer status the list can be filtered by: its id and display name.
 */
public class UserTypeBean {

    private int id;
    private String name;

    public UserTypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
