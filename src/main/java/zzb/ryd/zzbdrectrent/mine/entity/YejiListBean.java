/*
 * Holds five package-private Strings with no accessors, so only same-package code reaches them.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

public class YejiListBean {
	String id;
	String price;
	String phone;
	String name;
	String car;
}
