/*
 * Parses an API response of UI sections with plain Gson and checks that each section's data list
 * holds the model class chosen by its type field: type 2 gives Banner, 4 gives Game and 5 gives
 * GameSpecial. getData is generic, so the assignments to List<Banner> and List<Game> compile
 * whatever the elements are. A wrong element class would surface as a ClassCastException at the
 * getter calls.
 */
package cn.peltevan.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.peltevan.common.model.base.ApiResultModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

public class UISectionTest {

    @Test
    public void sectionItemsTakeTheClassOfTheSectionType() {
        String json = "{\"code\":200,\"data\":["
                + "{\"type\":2,\"style\":1,\"data\":[{\"bannerId\":7,\"target\":\"game\"}]},"
                + "{\"type\":4,\"style\":1,\"data\":[{\"id\":12,\"title\":\"Gulu\"}]},"
                + "{\"type\":5,\"style\":4,\"data\":[{\"heading\":\"Picks\"}]}]}";
        ApiResultModel<List<UISection>> result = new Gson().fromJson(json,
                new TypeToken<ApiResultModel<List<UISection>>>() {}.getType());

        List<UISection> sections = result.getData();
        List<Banner> banners = sections.get(0).getData();
        assertEquals(Long.valueOf(7), banners.get(0).getBannerId());
        List<Game> games = sections.get(1).getData();
        assertEquals("Gulu", games.get(0).getTitle());
        // The element is read as Object and checked with instanceof, so a wrong class fails the
        // assertion instead of throwing.
        Object special = sections.get(2).getData().get(0);
        assertTrue(special instanceof GameSpecial);
        assertEquals("Picks", ((GameSpecial) special).getHeading());
    }
}
