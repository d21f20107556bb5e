/*
 * Plain mutable holder with no behaviour; every field starts null.
 */
package model;

/**
 * One incoming recording, as listed from the incomingCalls table.
 */
public class CallRecord2 {
    public String name;
    public String number;
    public String date;
    public String time;
}
