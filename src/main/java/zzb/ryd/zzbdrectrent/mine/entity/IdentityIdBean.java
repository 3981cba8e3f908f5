package zzb.ryd.zzbdrectrent.mine.entity;

/**
 * 经纪人认证code
 */
public class IdentityIdBean {

    /**
     * id : 2
     * code : 02
     * name : '经纪人'
     * extendValue : {"description": "xxx"}
     */

}
