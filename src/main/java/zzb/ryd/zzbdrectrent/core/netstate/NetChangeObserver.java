/*
 * Callback interface for network connect events, with their type, and disconnect events.
 */
package zzb.ryd.zzbdrectrent.core.netstate;

/**
 * 描述:监听网络变化接口
 */
public interface NetChangeObserver {
    public void onNetConnected(NetUtils.NetType type);

    public void onNetDisConnect();


}
