// Stand-in for the push SDK's refresh task (not served): told when a refresh has finished.
package service;

public interface RefreshTask {
    void onFinished();
}
