/* Stand-in for xunlei's XLTaskHelper (not served here): keeps the id of the task it handles. */
package com.xunlei.downloadlib;

import com.xunlei.downloadlib.parameter.GetTaskId;

public class XLTaskHelper {

    public long taskId;

    /** Takes the task id out of the holder as the current task. */
    public static void takeTaskId(XLTaskHelper helper, GetTaskId id) {
        helper.taskId = id.taskId;
    }
}
