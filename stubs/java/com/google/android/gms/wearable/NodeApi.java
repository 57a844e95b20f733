/*
 * Stand-in for the Wearable NodeApi of the in-process Wearable link: the
 * connected nodes are the apps that listen for messages on it (MessageApi.addListener).
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class NodeApi {

    public static final class GetConnectedNodesResult implements Result {
        private final List<String> nodeIds;

        GetConnectedNodesResult(List<String> nodeIds) {
            this.nodeIds = nodeIds;
        }

        @Override
        public Status getStatus() {
            return Status.RESULT_SUCCESS;
        }

        /** The connected nodes, here by their ids (the real result lists Node objects). */
        public List<String> getNodes() {
            return nodeIds;
        }
    }

    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        return new PendingResult<>(new GetConnectedNodesResult(new ArrayList<>(Wearable.MessageApi.nodeIds())));
    }
}
