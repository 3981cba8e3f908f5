/*
 * Splits a ranking reply in two: rankingListVM is the single own entry and rankingListsVM wraps
 * the page of records. The own entry and each record have the same five fields but are distinct
 * classes, so one cannot be passed where the other is expected without copying the values. Either
 * part stays null if absent.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

import java.util.List;

/**
 * Sales ranking: the own entry and one page of the whole list.
 */
public class FirstPageRankListBean {

    private RankingListVMLoginBean rankingListVM;
    private RankingListsVMLoginBean rankingListsVM;

    public RankingListVMLoginBean getRankingListVM() {
        return rankingListVM;
    }

    public RankingListsVMLoginBean getRankingListsVM() {
        return rankingListsVM;
    }

    /**
     * The own place in the ranking.
     */
    public static class RankingListVMLoginBean {

        /**
         * rank and successCount are primitive ints, so a missing value reads as 0 rather than
         * null.
         */
        private int rank;
        private String chargeMan;
        private String belongtoChannel;
        private String area;
        private int successCount;

        public int getRank() {
            return rank;
        }

        public String getChargeMan() {
            return chargeMan;
        }

        public String getBelongtoChannel() {
            return belongtoChannel;
        }

        public String getArea() {
            return area;
        }

        public int getSuccessCount() {
            return successCount;
        }
    }

    /**
     * One page of the ranking.
     */
    public static class RankingListsVMLoginBean {

        /**
         * Stays null if the reply leaves it out; getRecords returns the stored list, not a copy.
         */
        private List<RecordsLoginBean> records;

        public List<RecordsLoginBean> getRecords() {
            return records;
        }

        /**
         * One place in the ranking.
         */
        public static class RecordsLoginBean {

            /**
             * Same fields and defaults as RankingListVMLoginBean: rank and successCount fall back
             * to 0.
             */
            private int rank;
            private String chargeMan;
            private String belongtoChannel;
            private String area;
            private int successCount;

            public int getRank() {
                return rank;
            }

            public String getChargeMan() {
                return chargeMan;
            }

            public String getBelongtoChannel() {
                return belongtoChannel;
            }

            public String getArea() {
                return area;
            }

            public int getSuccessCount() {
                return successCount;
            }
        }
    }
}
