// Stand-in for the Google Places SDK's LocationBias, used because the served Places versions lack the API the code
// calls and the real one talks to Google's servers. An area whose places a search ranks first.
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
