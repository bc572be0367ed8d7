/* Stand-in for xunlei's GetTaskId (not served here): holds a task id. */
package com.xunlei.downloadlib.parameter;

public class GetTaskId {

    public final long taskId;

    public GetTaskId(long taskId) {
        this.taskId = taskId;
    }
}
