// Stand-in for Firebase A/B Testing (firebase-abt, Google Maven only): keeps the experiments running.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseABTesting {
    private final List<Map<String, String>> experiments = new ArrayList<>();

    public synchronized void replaceAllExperiments(List<Map<String, String>> replacementExperiments) throws AbtException {
        if (replacementExperiments == null) {
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        }
        // Only experimentId is required here; Firebase also requires other keys such as variantId.
        for (Map<String, String> experiment : replacementExperiments) {
            if (!experiment.containsKey("experimentId")) {
                throw new AbtException("The experiment is missing its experimentId.");
            }
        }
        experiments.clear();
        experiments.addAll(replacementExperiments);
    }

    public synchronized List<Map<String, String>> getAllExperiments() {
        return new ArrayList<>(experiments);
    }
}
