/*
 * Looks up a six-entry int price row by index, each entry aligned with the duration at the same
 * index in DAYS; for example position 1 returns RUN_INSURANCE, whose value 310 at index 2 goes
 * with DAYS[2], which is 7.
 */
package com.melvarel.hybx.data.module;

import java.util.ArrayList;
import java.util.List;

public class ModelPrice {

    public static final int[] DAYS = {1,3,7,14,30,365 };

    /**
     * An instance method, so it needs a ModelPrice object to call; positions run 0 to 5 and any
     * other throws IndexOutOfBoundsException.
     */
    public int[] getTaiBaoAnLianSport(int position) {
        List<int[]> taiBaoAnLianSportList = new ArrayList<>();
        taiBaoAnLianSportList.add(TaiBaoAnLianSport.MAIN_INSURANCE);
        taiBaoAnLianSportList.add(TaiBaoAnLianSport.RUN_INSURANCE);
        taiBaoAnLianSportList.add(TaiBaoAnLianSport.FITNESS_INSURANCE);
        taiBaoAnLianSportList.add(TaiBaoAnLianSport.MOUNTAIN_INSURANCE);
        taiBaoAnLianSportList.add(TaiBaoAnLianSport.SKI_INSURANCE);
        taiBaoAnLianSportList.add(TaiBaoAnLianSport.SWIM_INSURANCE);
        return taiBaoAnLianSportList.get(position);
    }


    /**
     * RUN and FITNESS rows hold the same numbers, as do MOUNTAIN, SKI and SWIM, yet each is its
     * own array, so editing one leaves its twins unchanged.
     */
    static class TaiBaoAnLianSport {

        private static final int[] MAIN_INSURANCE = {90, 250, 480, 770, 1130, 5580};
        private static final int[] RUN_INSURANCE = {50, 150, 310, 440, 820, 3550};
        private static final int[] FITNESS_INSURANCE = {50, 150, 310, 440, 820, 3550};
        private static final int[] MOUNTAIN_INSURANCE = {130, 300, 610, 1040, 1520, 7450};
        private static final int[] SKI_INSURANCE = {130, 300, 610, 1040, 1520, 7450};
        private static final int[] SWIM_INSURANCE = {130, 300, 610, 1040, 1520, 7450};

    }
}
