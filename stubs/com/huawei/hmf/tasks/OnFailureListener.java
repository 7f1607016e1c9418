/* Stand-in for the HMS task failure listener (HMS is served by no registry here). */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
