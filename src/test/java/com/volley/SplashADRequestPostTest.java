/*
 * Feeds raw bodies straight to SplashADRequestPost.parseNetworkResponse, with no network involved,
 * and checks the outcome: bodies that do not parse come back as a ParseError in Response.error,
 * while JSON that only lacks parts gives an entity whose missing parts are null.
 */
package com.volley;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.entity.AdDetailEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SplashADRequestPostTest {

    private static Response<AdDetailEntity> parse(String answer) {
        SplashADRequestPost<AdDetailEntity> request = new SplashADRequestPost<>("http://ads.example/v2/ns/oad", "{}", null, null);
        return request.parseNetworkResponse(new NetworkResponse(answer.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void answersThatDoNotParseBecomeErrorsAndAnAnswerWithoutDataHasNone() throws Exception {
        assertTrue(parse("<html>502</html>").error instanceof ParseError);
        // Well-formed JSON is expected to fail too, so this creative shape is rejected, not just
        // non-JSON text.
        assertTrue(parse("{\"data\":{\"adspace\":[{\"creative\":[{\"admark\":\"m\"}]}]}}").error instanceof ParseError);
        assertNull(parse("{}").result.getData());
        // For the assertion to run, result and getData() must be non-null here.
        assertNull(parse("{\"data\":{}}").result.getData().getAdspace());
    }
}
