package mvp;

import model.BaseModel;

/** The view side of the MVP screens that need no own view contract; such screens pass it where a model type goes. */
public interface BaseView extends BaseModel {
}
