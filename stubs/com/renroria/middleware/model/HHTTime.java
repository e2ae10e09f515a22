// Stand-in for the panel's middleware SDK (not served by any registry): a time of day for scheduled power
// on and off, with the workdays (Sunday first) it applies to.
package com.renroria.middleware.model;

public class HHTTime {

    public int hour;
    public int minute;
    public boolean[] workDays;

    public HHTTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }
}
