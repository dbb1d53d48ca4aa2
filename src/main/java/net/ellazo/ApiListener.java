/*
 * Retrofit service interface whose calls all come from StreamAmgRequest.
 */
package net.ellazo;

import api.StreamAmgRequest;

public interface ApiListener extends StreamAmgRequest {
}
