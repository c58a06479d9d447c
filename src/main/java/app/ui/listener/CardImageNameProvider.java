package app.ui.listener;

import h.a.a.j;

public class CardImageNameProvider implements j {
    public CardImageNameProvider(CardImageActivity activity) {
    }

    @Override
    public String a(String imageUri) {
        // Returns "card.jpg" for every URI, including null.
        return "card.jpg";
    }
}
