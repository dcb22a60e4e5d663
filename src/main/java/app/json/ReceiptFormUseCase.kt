/*
 * Loads a form definition from a raw Android resource, has the injected loader parse it, and
 * returns the result through the QueryStore execute call. Each call to execute reads the whole
 * resource into a string through a private Context extension, passes that string to
 * printFormsLoader.parse, and wraps the single parsed value in a one-element list inside a
 * UseCaseResult marked SUCCESS. Nothing is cached between calls, so every execute re-reads and
 * re-parses the resource. Errors from reading or parsing are not turned into a status value; they
 * leave execute as exceptions.
 */
package app.json

import android.content.Context
import biz.fenrerel.domain.entity.UseCaseResult
import app.query.QueryStore
import app.res.RawResources
import java.io.InputStreamReader

/**
 * Implements QueryStore with a single execute call that needs no arguments, because both of its
 * inputs come from the constructor: the parser and the Context used to reach app resources. The
 * Context is kept for the whole lifetime of this object. Its only use in the execute path is to
 * open the raw resource, so any Context whose resources contain that id will do.
 */
internal class ReceiptFormUseCase(
    private val printFormsLoader: PrintFormsLoader,
    private val context: Context,
) : QueryStore {
    /**
     * The instance is built once, when the use case is constructed, and belongs to it alone.
     * FormsState declares no members, so this field holds no data of its own.
     */
    private val state = FormsState()

    /**
     * A private extension, so resource loading stays local to this class and reads as a call on
     * the injected context. openRawResource throws Resources.NotFoundException when the id does
     * not name an existing resource, and that exception reaches the caller of execute unchanged.
     * The use block closes the input stream once reading finishes, and also when readText throws.
     */
    private fun Context.loadRawResource(id: Int): String = resources.openRawResource(id).use {
        // The InputStreamReader is built without an explicit charset, so the platform default
        // decodes the bytes, which is UTF-8 on Android. readText pulls the entire stream into one
        // String, so the whole resource is held in memory at once. An empty resource gives an
        // empty string, which is still passed on to parse.
        InputStreamReader(it).readText()
    }

    /**
     * The return type is inferred from the run block, so it is whatever UseCaseResult type the
     * constructor call below produces, and it must match the type QueryStore declares for execute.
     * The steps run in a fixed order: read the text, parse it, then wrap the result. Nothing here
     * returns a status other than SUCCESS, because any failure ends the call with an exception.
     */
    override fun execute() = run {
        // The id comes from RawResources.formResId and is resolved against the injected context's
        // resources on every call. Changing which form is loaded means changing that id, not this
        // method.
        val json = context.loadRawResource(RawResources.formResId)

        // data is always a list of exactly one element, the value returned by
        // printFormsLoader.parse for the whole JSON text. For example, if the resource holds a
        // JSON array of twenty form elements, parse receives the entire array as one string, and
        // the list holds one parsed value rather than twenty entries.
        UseCaseResult(
            data = listOf(printFormsLoader.parse(json)),
            status = UseCaseResult.Status.SUCCESS,
        )
    }

    // Raw json string
    private val formJson = """
    [
  {
    "id": 0,
    "type": "TextFormElement",
    "text": "2024-08-16",
    "dataBinding": "dateReceipt",
    "textSize": 14,
    "isBold": false,
    "isUnderLine": false,
    "margin": {
      "left": 10,
      "top": 8
    },
    "attraction": {}
  },
  {
    "id": 1,
    "type": "TextFormElement",
    "text": "Receipt",
    "dataBinding": "captionReceipt",
    "textSize": 22,
    "isBold": true,
    "isUnderLine": false,
    "margin": {
      "left": 14,
      "top": 20
    },
    "attraction": {
      "top": {
        "id": 0,
        "direction": "END"
      }
    }
  },
  {
    "id": 2,
    "type": "TextFormElement",
    "text": "12345678",
    "dataBinding": "numReceipt",
    "textSize": 20,
    "isBold": false,
    "isUnderLine": true,
    "margin": {
      "left": 10,
      "top": 0
    },
    "attraction": {
      "top": {
        "id": 1,
        "direction": "START"
      },
      "left": {
        "id": 1,
        "direction": "END"
      }
    }
  },
  {
    "id": 3,
    "type": "LayoutFormElement",
    "margin": {
      "left": 14,
      "top": 14,
      "right": 14,
      "bottom": 14
    },
    "borderWith": 2.0,
    "options": {
      "color": "#101010",
      "corner": 4.0
    },
    "attraction": {
      "top": {
        "id": 1,
        "direction": "START"
      }
    }
  },
  
  {
    "id": 5,
    "type": "TextFormElement",
    "text": "Arrival",
    "dataBinding": "captionArrival",
    "textSize": 20,
    "isBold": true,
    "isUnderLine": false,
    "margin": {
      "left": 10,
      "top": 30
    },
    "attraction": {
      "top": {
        "id": 3,
        "direction": "START"
      },
      "left": {
        "id": 3,
        "direction": "START"
      }
    }
  },
  {
    "id": 8,
    "type": "TextFormElement",
    "text": "2024-08-17",
    "dataBinding": "dateCheckIn",
    "textSize": 14,
    "isBold": false,
    "isUnderLine": false,
    "margin": {
      "left": 0,
      "top": 0
    },
    "attraction": {
      "top": {
        "id": 5,
        "direction": "END"
      },
      "left": {
        "id": 5,
        "direction": "START"
      }
    }
  },
  {
    "id": 7,
    "type": "TextFormElement",
    "text": "Departure",
    "dataBinding": "captionDeparture",
    "textSize": 20,
    "isBold": true,
    "isUnderLine": false,
    "margin": {
      "right": 10
    },
    "attraction": {
      "right": {
        "id": 3,
        "direction": "END"
      },
      "top": {
        "id": 5,
        "direction": "START"
      }
    }
  },
  {
    "id": 6,
    "type": "TextFormElement",
    "text": ">",
    "dataBinding": "arrowRight",
    "textSize": 24,
    "isBold": false,
    "isUnderLine": false,
    "margin": {},
    "attraction": {
      "left": {
        "id": 5,
        "direction": "END"
      },
      "right": {
        "id": 7,
        "direction": "START"
      },
      "top": {
        "id": 5,
        "direction": "START"
      },
      "bottom": {
        "id": 8,
        "direction": "END"
      }
    }
  },
  {
    "id": 9,
    "type": "TextFormElement",
    "text": "2024-08-18",
    "dataBinding": "dateCheckOut",
    "textSize": 14,
    "isBold": false,
    "isUnderLine": false,
    "margin": {
      "right": 0,
      "bottom": 0
    },
    "attraction": {
      "top": {
        "id": 7,
        "direction": "END"
      },
      "right": {
        "id": 7,
        "direction": "END"
      }
    }
  },
  {
    "id": 10,
    "type": "TextFormElement",
    "text": "12:00",
    "dataBinding": "timeCheckIn",
    "textSize": 16,
    "isBold": false,
    "isUnderLine": false,
    "margin": {
      "left": 8,
      "top": 0
    },
    "attraction": {
      "top": {
        "id": 6,
        "direction": "START"
      },
      "bottom": {
        "id": 6,
        "direction": "END"
      },
      "left": {
        "id": 5,
        "direction": "END"
      },
      "right": {
        "id": 6,
        "direction": "START"
      }
    }
  },
  {
    "id": 11,
    "type": "TextFormElement",
    "text": "14:00",
    "dataBinding": "timeCheckOut",
    "textSize": 16,
    "isBold": false,
    "isUnderLine": false,
    "margin": {
      "right": 8,
      "top": 0
    },
    "attraction": {
      "top": {
        "id": 6,
        "direction": "START"
      },
      "bottom": {
        "id": 6,
        "direction": "END"
      },
      "left": {
        "id": 6,
        "direction": "START"
      },
      "right": {
        "id": 7,
        "direction": "START"
      }
    }
  },
  {
    "id": 12,
    "type": "BoxFormElement",
    "margin": {
      "left": 30,
      "top": 12,
      "right": 30,
      "bottom": 0
    },
    "borderWith": 2.0,
    "width": 0,
    "height": 1,
    "options": {
      "color": "#D3D3D3",
      "corner": 1.0
    },
    "attraction": {
      "top": {
        "id": 8,
        "direction": "END"
      },
      "left": {
        "id": 3,
        "direction": "START"
      },
      "right": {
        "id": 3,
        "direction": "END"
      }
    }
  },
  {
    "id": 13,
    "type": "TextFormElement",
    "text": "Guest:",
    "dataBinding": "guests_",
    "textSize": 16,
    "isBold": true,
    "isUnderLine": false,
    "margin": {
      "left": 16,
      "top": 34
    },
    "attraction": {
      "top": {
        "id": 12,
        "direction": "END"
      },
      "left": {
        "id": 3,
        "direction": "START"
      }
    }
  },
  {
    "id": 14,
    "type": "TextFormElement",
    "text": "John Doe",
    "dataBinding": "fullNameGuest",
    "textSize": 16,
    "isBold": false,
    "isUnderLine": false,
    "margin": {
      "left": 10,
      "right": 10
    },
    "attraction": {
      "top": {
        "id": 13,
        "direction": "START"
      },
      "left": {
        "id": 13,
        "direction": "END"
      }
    }
  },
  {
    "id": 15,
    "type": "TextFormElement",
    "text": "Contact Number:",
    "dataBinding": "contact_number_",
    "textSize": 16,
    "isBold": true,
    "isUnderLine": false,
    "margin": {
      "top": 12
    },
    "attraction": {
      "top": {
        "id": 14,
        "direction": "END"
      },
      "left": {
        "id": 13,
        "direction": "START"
      }
    }
  },
  {
    "id": 16,
    "type": "TextFormElement",
    "text": "+1234567890",
    "dataBinding": "contactNumber",
    "textSize": 16,
    "isBold": false,
    "isUnderLine": false,
    "margin": {
      "left": 10,
      "top": 0
    },
    "attraction": {
      "top": {
        "id": 15,
        "direction": "START"
      },
      "left": {
        "id": 15,
        "direction": "END"
      }
    }
  },
  {
    "id": 17,
    "type": "TextFormElement",
    "text": "Guests Count:",
    "dataBinding": "guests_count_",
    "textSize": 16,
    "isBold": true,
    "isUnderLine": false,
    "margin": {
      "top": 12
    },
    "attraction": {
      "top": {
        "id": 15,
        "direction": "END"
      },
      "left": {
        "id": 15,
        "direction": "START"
      }
    }
  },
  {
    "id": 18,
    "type": "TextFormElement",
    "text": "3",
    "dataBinding": "countGuests",
    "textSize": 16,
    "isBold": false,
    "isUnderLine": false,
    "margin": {
      "left": 10,
      "top": 0
    },
    "attraction": {
      "top": {
        "id": 17,
        "direction": "START"
      },
      "left": {
        "id": 17,
        "direction": "END"
      }
    }
  },
  {
    "id": 19,
    "type": "TextFormElement",
    "text": "Accommodation:",
    "dataBinding": "accommodation_",
    "textSize": 16,
    "isBold": true,
    "isUnderLine": false,
    "margin": {
      "top": 12
    },
    "attraction": {
      "top": {
        "id": 17,
        "direction": "END"
      },
      "left": {
        "id": 17,
        "direction": "START"
      }
    }
  },
  {
    "id": 20,
    "type": "TextFormElement",
    "text": "Sea View Room",
    "dataBinding": "rentObjectName",
    "textSize": 16,
    "isBold": false,
    "isUnderLine": false,
    "margin": {
      "left": 10
    },
    "attraction": {
      "top": {
        "id": 19,
        "direction": "START"
      },
      "left": {
        "id": 19,
        "direction": "END"
      }
    }
  },
  {
    "id": 21,
    "type": "TextFormElement",
    "text": "Address:",
    "dataBinding": "address_",
    "textSize": 16,
    "isBold": true,
    "isUnderLine": false,
    "margin": {
      "top": 12
    },
    "attraction": {
      "top": {
        "id": 19,
        "direction": "END"
      },
      "left": {
        "id": 19,
        "direction": "START"
      }
    }
  },
  {
    "id": 22,
    "type": "TextFormElement",
    "text": "123 Ocean Drive",
    "dataBinding": "rentObjectAddress",
    "textSize": 16,
    "isBold": false,
    "isUnderLine": false,
    "margin": {
      "left": 10
    },
    "attraction": {
      "top": {
        "id": 21,
        "direction": "START"
      },
      "left": {
        "id": 21,
        "direction": "END"
      }
    }
  },
  {
    "id": 23,
    "type": "TextFormElement",
    "text": "Prepayment:",
    "dataBinding": "prepayment_",
    "textSize": 16,
    "isBold": true,
    "isUnderLine": false,
    "margin": {
      "top": 12
    },
    "attraction": {
      "top": {
        "id": 22,
        "direction": "END"
      },
      "left": {
        "id": 21,
        "direction": "START"
      }
    }
  },
  {
    "id": 24,
    "type": "TextFormElement",
    "text": "500.00",
    "dataBinding": "prepayment",
    "textSize": 16,
    "isBold": false,
    "isUnderLine": false,
    "margin": {
      "left": 10
    },
    "attraction": {
      "top": {
        "id": 23,
        "direction": "START"
      },
      "left": {
        "id": 23,
        "direction": "END"
      }
    }
  },
  {
    "id": 25,
    "type": "TextFormElement",
    "text": "Total Cost:",
    "dataBinding": "total_cost_",
    "textSize": 16,
    "isBold": true,
    "isUnderLine": false,
    "margin": {
      "top": 12
    },
    "attraction": {
      "top": {
        "id": 23,
        "direction": "END"
      },
      "left": {
        "id": 23,
        "direction": "START"
      }
    }
  },
  {
    "id": 26,
    "type": "TextFormElement",
    "text": "1500.00",
    "dataBinding": "totalCost",
    "textSize": 16,
    "isBold": false,
    "isUnderLine": false,
    "margin": {
      "left": 10
    },
    "attraction": {
      "top": {
        "id": 25,
        "direction": "START"
      },
      "left": {
        "id": 25,
        "direction": "END"
      }
    }
  },
  {
    "id": 27,
    "type": "BoxFormElement",
    "margin": {
      "left": 0,
      "top": 0,
      "right": 80,
      "bottom": -20
    },
    "borderWith": 4.0,
    "width": 220,
    "height": 80,
    "options": {
      "rotate": -5.0,
      "innerBlur": 6.0,
      "color": "#0000FF",
      "corner": 0.0
    },
    "attraction": {
      "bottom": {
        "id": 3,
        "direction": "END"
      },
      "right": {
        "id": 3,
        "direction": "END"
      }
    }
  },
  {
    "id": 28,
    "type": "TextFormElement",
    "text": "Approved",
    "dataBinding": "stamp",
    "textSize": 22,
    "isBold": true,
    "isUnderLine": false,
    "margin": {},
    "options": {
      "rotate": -5.0,
      "innerBlur": 6.0,
      "color": "#0000FF",
      "corner": 0.0
    },
    "attraction": {
      "top": {
        "id": 27,
        "direction": "START"
      },
      "bottom": {
        "id": 27,
        "direction": "END"
      },
      "left": {
        "id": 27,
        "direction": "START"
      },
      "right": {
        "id": 27,
        "direction": "END"
      }
    }
  }
]


"""
}
