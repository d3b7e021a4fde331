package applicationPackage;

class CollisionHandlerHolder {

    private static final CollisionHandler instance = new CollisionHandler();

    private CollisionHandlerHolder() {
    }

    static CollisionHandler getInstance() {
        return instance;
    }
}
