package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's load request: it only carries the test device ids it was built with.
 */
public class AdLoadRequest {
    public final List<String> testDeviceIds;

    public AdLoadRequest(Builder builder) {
        this.testDeviceIds = builder.params.testDeviceIds;
    }

    public static class Builder {
        public final Params params = new Params();
    }

    public static class Params {
        public final List<String> testDeviceIds = new ArrayList<>();
    }
}
