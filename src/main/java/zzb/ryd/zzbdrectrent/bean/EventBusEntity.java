package zzb.ryd.zzbdrectrent.bean;

/**
 * EventBus message; receivers act on its type code.
 */
public class EventBusEntity {

    private int type;

    public EventBusEntity(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
