package app.content;

public final class SecondaryDataManager extends PredictionBaseController {


  public static SecondaryDataManager instance;


  protected SecondaryDataManager() {
    super(null);
  }
}
