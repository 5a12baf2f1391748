/*
 * Gson target for the authenticateWithLayer answer, holding the returned token.
 */
package flipboard.model.flapresponse;

public class LayerTokenResponse {
    public String token;
}
