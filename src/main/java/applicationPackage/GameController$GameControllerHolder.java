package applicationPackage;

class GameControllerHolder {

    private static final GameController instance = new GameController();

    private GameControllerHolder() {
    }

    static GameController getInstance() {
        return instance;
    }
}
