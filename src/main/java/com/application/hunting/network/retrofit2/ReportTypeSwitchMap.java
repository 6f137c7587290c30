/*
 * Table indexed by ReportFragment.ReportType ordinal giving a case number: POST maps to 1, USER to
 * 2, any other type to 0.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.feed.report.ReportFragment;

public abstract class ReportTypeSwitchMap {
    public static final int[] $SwitchMap$com$application$hunting$feed$report$ReportFragment$ReportType = new int[ReportFragment.ReportType.values().length];

    static {
        // Each assignment has its own try, so a constant missing from ReportType leaves its slot
        // at 0 instead of failing class setup.
        try {
            $SwitchMap$com$application$hunting$feed$report$ReportFragment$ReportType[ReportFragment.ReportType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$application$hunting$feed$report$ReportFragment$ReportType[ReportFragment.ReportType.USER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
