package shop;

import java.util.Arrays;
import java.util.List;

/**
 * The areas of the /shop API that the server answers.
 */
class Apis {
    static List<ShopServer.Api> create(ShopServer server) {
        return Arrays.asList(new GoodsApi(), new ShkApi(), new MineApi(), new HomeApi(), new WelfareApi());
    }
}
