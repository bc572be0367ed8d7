package events;

import bus.EventHub;

/** An event posted on the bus: a result code, an error, or a keyword to search. */
public class Event {

    public int code;
    public Throwable error;
    public String keyword;

    public Event(int code) {
        this.code = code;
    }

    /** Asks listeners to search for the keyword. */
    public void search(String keyword) {
        this.keyword = keyword;
        EventHub.getDefault().post(this);
    }

    /** Delivers a result code. */
    public void result(int code) {
        this.code = code;
        EventHub.getDefault().post(this);
    }

    /** Delivers an error with its code. */
    public void error(Throwable error, int code) {
        this.error = error;
        result(code);
    }
}
