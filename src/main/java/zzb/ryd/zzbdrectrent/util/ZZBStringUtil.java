/*
 * Maps between the keyStr and value fields of FirstPageClueSourceListBean entries by linear
 * search, and counts the digits after a decimal point.
 */
package zzb.ryd.zzbdrectrent.util;

import java.util.List;

import zzb.ryd.zzbdrectrent.mine.entity.FirstPageClueSourceListBean;

/**
 * 字符串转换相关工具
 */
public class ZZBStringUtil {

    /**
     * 获取目标字符串
     *
     * @param listBeans
     * @param waitString
     * @return
     */
    public static String getTargetString(List<FirstPageClueSourceListBean> listBeans, String waitString) {
        // Finds the first entry whose value equals waitString and returns its keyStr. For example,
        // for an entry with value 2 and keyStr A, input 2 gives A. Empty input gives an empty
        // string, and an unmatched input is returned unchanged.
        int size = listBeans.size();
        if (!TextUtil.isEmpty(waitString)) {
            for (int i = 0; i < size; i++) {
                if (waitString.equals(listBeans.get(i).getValue())) {
                    return listBeans.get(i).getKeyStr();
                }
            }
        } else {
            return "";
        }
        return waitString;
    }


    /**
     * 获取目标字符串
     *
     * @param listBeans
     * @param waitString
     * @return
     */
    public static String getValueString(List<FirstPageClueSourceListBean> listBeans, String waitString) {
        // Reverse lookup: matches keyStr and returns value, with the same handling of empty and
        // unmatched input.
        int size = listBeans.size();
        if (!TextUtil.isEmpty(waitString)) {
            for (int i = 0; i < size; i++) {
                if (waitString.equals(listBeans.get(i).getKeyStr())) {
                    return listBeans.get(i).getValue();
                }
            }
        } else {
            return "";
        }
        return waitString;
    }

    /**
     * 是否包含数据源
     *
     * @param listBeans
     * @param waitString
     * @return
     */
    public static boolean getContainsString(List<FirstPageClueSourceListBean> listBeans, String waitString) {
        // Matches waitString against either field. waitString must be non-null whenever the list
        // has entries.
        int size = listBeans.size();
        boolean result=false;
            for (int i = 0; i < size; i++) {
                if (waitString.equals(listBeans.get(i).getKeyStr())||waitString.equals(listBeans.get(i).getValue())) {
                    result=true;
                    break;
                }
            }
        return result;
    }

    /**
     * 判断小数点后的位数
     *
     * @param source
     * @param result
     * @return
     */
    public static boolean isOverTwoPoint(String source, int result) {
        if (!TextUtil.isEmpty(source)) {
            if (source.contains(".")) {
                int indexOf = source.indexOf(".");
                // Counts the characters after the first dot. For example, 3.145 with result 2
                // gives 5 - 1 - 1 = 3 > 2, so true. Input without a dot gives false.
                return (source.length() - indexOf - 1) > result;
            }
        }
        return false;
    }
}
