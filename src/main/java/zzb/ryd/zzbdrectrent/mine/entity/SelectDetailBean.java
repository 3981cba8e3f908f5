/*
 * Declares a class with no fields or methods, so it holds no data.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

public class SelectDetailBean {
}
